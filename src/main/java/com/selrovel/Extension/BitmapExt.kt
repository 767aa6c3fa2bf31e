/*
 * Samples an average color from a bitmap: analyzeBitmapByPhotoView crops a square around a
 * relative point (or takes the whole image), optionally downscales it, and passes it to
 * getPicPixel, which averages each RGB channel over all pixels.
 */
package com.selrovel.Extension

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.CL_RGB
import com.selrovel.utils.StaticUtils

/**
 * Averages red, green and blue separately over every pixel, ignoring alpha; sums are integers and
 * the division truncates, so two pixels with red 255 and 0 give r = 127.
 */
fun Bitmap.getPicPixel(): CL_RGB {
    var width: Int
    var height: Int
    width = this.width //获取位图的宽
    height = this.height //获取位图的高
    var pixels =
        IntArray(width * height) //通过位图的大小创建像素点数组
    var rList: MutableList<Int> = ArrayList()
    var gList: MutableList<Int> = ArrayList()
    var bList: MutableList<Int> = ArrayList()
    this.getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in pixels.indices) {
        val clr = pixels[i]
        // Each channel is masked, then shifted down to 0..255; the mask drops the alpha byte.
        rList.add(clr and 0x00ff0000 shr 16) //获取 RGB 三个颜色通道的值
        gList.add(clr and 0x0000ff00 shr 8)
        bList.add(clr and 0x000000ff)
    }
    var r = 0
    for (ir in rList.indices) {
        r += rList[ir]
    }
    var g = 0
    for (ig in gList.indices) {
        g += gList[ig]
    }
    var b = 0
    for (ib in bList.indices) {
        b += bList[ib]
    }

    r /= rList.size
    g /= gList.size
    b /= bList.size
    return CL_RGB(r, g, b)
}

fun Bitmap.analyzeBitmapByPhotoView(
    getColorAreaSize: CLPickAreaType, xPer: Float, yPer: Float
): CL_RGB {

    val bitmapWidth: Int = this.width
    val bitmapHeight: Int = this.height
    var cx = 0f
    var cy = 0f
    var cropWidth: Int = StaticUtils.dp2px(16)
    var cropHeight: Int = StaticUtils.dp2px(16)

    // Crop side per area type: fixed dp sizes for min and middle, half the shorter bitmap side for
    // big, and the whole bitmap for superBig.
    when (getColorAreaSize) {
        CLPickAreaType.min -> {
            cropWidth = StaticUtils.dp2px(16)
            cropHeight = cropWidth
        }

        CLPickAreaType.middle -> {
            cropWidth = StaticUtils.dp2px(90)
            cropHeight = cropWidth
        }

        CLPickAreaType.big -> {
            cropWidth = Math.min(bitmapWidth, bitmapHeight) / 2
            cropHeight = cropWidth
        }

        CLPickAreaType.superBig -> {
            cropWidth = bitmapWidth
            cropHeight = bitmapHeight
        }

        else -> {}
    }

    // Centers the crop on (xPer * width, yPer * height) and clamps it inside the bitmap; e.g.
    // width 1000, xPer 0.99 and crop 100 give cx 940, which the right-edge check moves to 900.
    if (getColorAreaSize != CLPickAreaType.superBig) {
        cx = bitmapWidth * xPer - (cropWidth / 2)
        cy = bitmapHeight * yPer - (cropHeight / 2)

        if (cx < 0) cx = 0f
        if (cx + cropWidth >= bitmapWidth) cx = (bitmapWidth - cropWidth).toFloat()
        if (cy < 0) cy = 0f
        if (cy + cropHeight >= bitmapHeight) cy = (bitmapHeight - cropHeight).toFloat()

    }

    val cutBitmap =
        Bitmap.createBitmap(this, cx.toInt(), cy.toInt(), cropWidth, cropHeight)
    Log.d(
        "Bitmap",
        "bitmapWidth:" + bitmapWidth + ",bitmapHeight:" + bitmapHeight + ",cutX:" + cx + ",cutY:" + cy
    );

    var cL_RGB = CL_RGB(0, 0, 0);
    when (getColorAreaSize) {
        CLPickAreaType.min, CLPickAreaType.middle -> {
            cL_RGB = cutBitmap.getPicPixel()
        }

        // Large areas are downscaled with filtering before averaging (0.4 for big, 0.1 for the
        // full image), so fewer pixels are summed.
        CLPickAreaType.big, CLPickAreaType.superBig -> {
            val matrix = Matrix()
            if (getColorAreaSize == CLPickAreaType.big) {
                matrix.setScale(0.4f, 0.4f)
            } else {
                matrix.setScale(0.1f, 0.1f)
            }
            val imgCompressed = Bitmap.createBitmap(
                cutBitmap,
                0,
                0,
                cutBitmap.getWidth(),
                cutBitmap.getHeight(),
                matrix,
                true
            );
            cL_RGB = imgCompressed.getPicPixel()
        }

        else -> {}
    }
    // No returned channel is 0: a channel that averages to 0 is reported as 1.
    val r = if ((cL_RGB.r == 0)) 1 else cL_RGB.r
    val g = if ((cL_RGB.g == 0)) 1 else cL_RGB.g
    val b = if ((cL_RGB.b == 0)) 1 else cL_RGB.b
    return CL_RGB(r, g, b);

}
