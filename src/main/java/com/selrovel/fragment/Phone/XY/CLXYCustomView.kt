/*
 * Draws a closed red outline on this view from a list of coordinate pairs stored as a JSON asset.
 * Each time the view draws, onDraw calls getXYBounds, which reads and parses the asset through
 * modelList and rebuilds xyBoundsList. Each point is then mapped by getScreenX and getScreenY into
 * the area set by the width and height fields, converted with dp2px, and joined into a single
 * path.
 */
package com.selrovel.fragment.Phone.XY

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.model.CLXYBoundsModel
import com.selrovel.utils.StaticUtils

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.math.BigDecimal

class CLXYCustomView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet)  {
    /**
     * Points in the order they are drawn; the first point starts the path and each later point is
     * joined to the one before it.
     */
    lateinit var xyBoundsList:MutableList<CLXYBoundsModel>
    /**
     * The width and height that getScreenX and getScreenY scale into; the results go through dp2px
     * only after this scaling.
     */
    var coordinateClearViewRealWidth = 290
    var coordinateClearViewRealHeight = 296

    /**
     * If the asset cannot be opened, the error message is logged and no text is read, so Gson
     * receives a null string.
     */
    fun modelList(context: Context, assetsName: String): List<List<String>> {
        val inputStream: InputStream? = try {
            context.resources.assets.open(assetsName)
        } catch (e: IOException) {
            e.message?.let { Log.e("tag", it) }
            null
        }
        val jsonString = inputStream?.let { CLFixtureManager.readTextFile(it) }
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the nested generic type, so Gson builds lists of
        // string lists.
        val type: Type = object : TypeToken<List<List<String>?>?>() {}.type
        return gson.fromJson(jsonString, type)
    }

    /**
     * xyBoundsList is replaced with a new list on each call, so repeated draws do not add the
     * points again. Only the first two entries of each inner list are used, as x and y.
     */
    fun getXYBounds(){
        val activity = StaticUtils.getCurrentActivity()
        if(activity != null){
            val modelList = modelList(activity,"XYBounds.json")
            xyBoundsList = mutableListOf()
            for (bound in modelList){
                val model = CLXYBoundsModel()
                model.x = bound[0].toString()
                model.y = bound[1].toString()
                xyBoundsList.add(model)
            }
        }
    }

    // Maps a chromaticity x (0..0.8) to a horizontal position on the clear view
    fun getScreenX(x:BigDecimal):BigDecimal{
        // For example, x = 0.4 gives 0.4 / 0.8 = 0.5, and 0.5 × 290 = 145.
        return (x.toFloat() / 0.8).DN().times(coordinateClearViewRealWidth.DN())
    }
    // Maps a chromaticity y (0..0.9) to a vertical position, with y growing upwards
    fun getScreenY(y:BigDecimal):BigDecimal{
        // For example, y = 0.45 gives (0.9 − 0.45) / 0.9 = 0.5, so the result is 148 of 296. y = 0
        // maps to the full height and y = 0.9 maps to 0.
        return ((0.9.DN().toFloat() - y.toFloat()) / 0.9).DN().times(coordinateClearViewRealHeight.DN())
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val paint = Paint()

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1F
        paint.color = ContextCompat.getColor(context, R.color.red)
        paint.isAntiAlias = true

        // The asset is read again here on every draw.
        getXYBounds()
        val path = Path()
        xyBoundsList.forEachIndexed { index, xyBound ->
            val x = getScreenX(xyBound.x.DN())
            val y = getScreenY(xyBound.y.DN())

            if (index == 0) {
                path.moveTo(StaticUtils.dp2px(x.toFloat()), StaticUtils.dp2px(y.toFloat()))
            } else {
                path.lineTo(StaticUtils.dp2px(x.toFloat()), StaticUtils.dp2px(y.toFloat()))
            }
        }


        // close adds a segment from the last point back to the first, which completes the outline.
        path.close()
        canvas?.drawPath(path,paint)

    }
}
