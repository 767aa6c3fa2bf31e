// Stand-in for the device's compositor behind TextureView, which Robolectric leaves out (its TextureView has no
// texture layer, so no SurfaceTexture and no pixels). A Robolectric shadow, so it lives with the tests and
// src/test/resources/robolectric.properties names it. As on a device, the view gets its SurfaceTexture at its
// first hardware draw and tells its listener; the surface's buffer is a bitmap of the view's size that
// lockCanvas/unlockCanvasAndPost draw into (as a player posts decoded frames) and getBitmap copies.
package stubs.display

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.TextureView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowView

@Implements(TextureView::class)
class ShadowBufferTextureView : ShadowView() {
    private var buffer: Bitmap? = null
    private val view get() = realView as TextureView

    /** On a device the first hardware draw makes the surface; Robolectric draws no views, so layout does it too. */
    @Implementation(minSdk = 31, methodName = "getTextureLayer")
    protected fun getTextureLayer(): Any? {
        if (view.surfaceTexture == null && view.width > 0 && view.height > 0) {
            buffer = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.setSurfaceTexture(SurfaceTexture(false))
            view.surfaceTextureListener?.onSurfaceTextureAvailable(view.surfaceTexture!!, view.width, view.height)
        }
        return null
    }

    @Implementation
    protected fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val texture = view.surfaceTexture
        if (texture == null) getTextureLayer() else view.surfaceTextureListener?.onSurfaceTextureSizeChanged(texture, w, h)
    }

    @Implementation
    protected fun lockCanvas(dirty: Rect?): Canvas? = buffer?.let { Canvas(it) }

    @Implementation
    protected fun unlockCanvasAndPost(canvas: Canvas) {
        view.surfaceTextureListener?.onSurfaceTextureUpdated(view.surfaceTexture!!)
    }

    @Implementation
    protected fun getBitmap(bitmap: Bitmap): Bitmap {
        buffer?.let { Canvas(bitmap).drawBitmap(it, null, Rect(0, 0, bitmap.width, bitmap.height), null) }
        return bitmap
    }
}
