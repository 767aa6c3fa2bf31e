/*
 * Maps touches on an xy chart view to chart coordinates and back. It builds closed Paths for a
 * full outline and the rec709 and rec2020 triangles, and it snaps a touch outside the active shape
 * onto that shape's edge. Chart x spans 0 to 0.8 across coordinateClearViewRealWidth, and chart y
 * spans 0 to 0.9 from the bottom of coordinateClearViewRealHeight up. Every conversion goes
 * through getScreenX/getScreenY or getCoordinateX/getCoordinateY. getXYBounds loads the outline
 * from the XYBounds.json asset and must run before createColorSpacePath or
 * findFullPathClosestPoint read the lateinit xyBoundsList. The view sizes must be set before any
 * path is built, and xyMode decides which stored shape pathIsContain tests and which triangle
 * findRecPathClosestPoint snaps to.
 */
package com.selrovel.fragment.Phone.XY

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.model.CLXYBoundsModel
import com.selrovel.utils.CLXYMode
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode

class CLXYViewModel: CLViewModel() {
    /**
     * Chooses which closed shape pathIsContain tests; findRecPathClosestPoint uses the rec709
     * triangle when this is rec709 and the rec2020 triangle for any other value.
     */
    var xyMode = CLXYMode.full
    /**
     * Closed outline through every xyBoundsList point in screen pixels, set by
     * createColorSpacePath; while it is null, pathIsContain reports false in full mode.
     */
    var fullPath: Path? = null
    /**
     * Triangle paths set by createRecPath for the matching mode; a null path makes pathIsContain
     * return false for that mode.
     */
    var rec709Path: Path? = null
    var rec2020Path: Path? = null
    var coordinateImgRealWidth: Int = 0
    var coordinateImgRealHeight: Int = 0
    /**
     * Pixel size of the plotting area; all four coordinate conversions divide or scale by these,
     * so they must be set to non-zero values before paths are built or touches converted.
     */
    var coordinateClearViewRealWidth: Int = 0
    var coordinateClearViewRealHeight: Int = 0
    var colorSpaceImgRealWidth: Int = 0
    var colorSpaceImgRealHeight: Int = 0

    /**
     * Chart coordinates of four outline corners, kept as strings and turned into BigDecimal with
     * DN; findFullPathClosestPoint uses them to split the space outside the outline into four
     * rectangles and to pick the line a touch is projected onto.
     */
    val leadingPointXValueStr = "0.004"
    val leadingPointYValueStr = "0.611"
    val topPointXValueStr = "0.079"
    val topPointYValueStr = "0.834"
    val trailPointXValueStr = "0.734"
    val trailPointYValueStr = "0.266"
    val bottomPointXValueStr = "0.174"
    val bottomPointYValueStr = "0.005"
    /**
     * Outline points in file order, filled by getXYBounds; reading it before that call throws
     * because it is lateinit.
     */
    lateinit var xyBoundsList: MutableList<CLXYBoundsModel>
    lateinit var xyModeTitleArr: ArrayList<String>

    val basicColorSpaceWidth: Float = 218f
    val basicColorSpaceHeight: Float = 223.2f
    val basicCoordinateScaleWidth = 234.375f
    val basicCoordinateScaleHeight = 234f
    val coordinateLeadingNumberPer = 0.05033f
    val coordinateBottomNumberPer = 0.03472f
    val coordinateTopEmptyPer = 0.012f
    val coordinateTrailEmptyPer = 0.02f
    var coordinateImgSizeScale = 1f
    /**
     * Upper limit applied by getFinalY.
     */
    val yMaxValue = DN(0.8)

    /**
     * Reads an asset file as JSON holding an array of string arrays; an IOException on open is
     * logged and leaves the JSON text null instead of propagating.
     */
    fun modelList(context: Context, assetsName: String): List<List<String>> {
        val `is`: InputStream? = try {
            context.resources.assets.open(assetsName)
        } catch (ex: IOException) {
            ex.message?.let { Log.e("tag", it) }
            null
        }
        val json: String? = `is`?.let { CLFixtureManager.readTextFile(it) }
        return Gson().fromJson<List<List<String>>>(
            json,
            object : TypeToken<List<List<String>>>() {}.type
        )
    }
    /**
     * Replaces xyBoundsList with one CLXYBoundsModel per inner array, taking element 0 as x and
     * element 1 as y, so each inner array needs at least two entries. With no current activity
     * nothing happens and xyBoundsList keeps its earlier value or stays uninitialized.
     */
    fun getXYBounds() {
        StaticUtils.getCurrentActivity()?.let {
            //绑定XY
            val xyBoundArr = modelList(it, "XYBounds.json")
            xyBoundsList = ArrayList()
            xyBoundArr.forEach {
                val xyModel = CLXYBoundsModel()
                xyModel.x = it[0].toString()
                xyModel.y = it[1].toString()
                xyBoundsList.add(xyModel)
            }
        }
    }

    /**
     * Turns a pixel x into chart x as the fraction of the view width times 0.8, then round(3);
     * width 800 and touch x 400 give 400/800*0.8 = 0.4.
     */
    fun getCoordinateX(touchPoint: PointF): BigDecimal {
        return (DN(touchPoint.x / coordinateClearViewRealWidth.toFloat() * 0.8)).round(3)
    }
    /**
     * Screen y grows downward, so the distance from the bottom edge is used: height 900 and touch
     * y 300 give (900-300)/900*0.9 = 0.6.
     */
    fun getCoordinateY(touchPoint: PointF): BigDecimal {
        return ((DN((coordinateClearViewRealHeight - touchPoint.y) / coordinateClearViewRealHeight.toFloat() * 0.9)).round(3))
    }
    /**
     * Inverse of getCoordinateX: chart x 0.4 with width 800 gives 0.4/0.8*800 = 400 pixels.
     */
    fun getScreenX(x: BigDecimal): BigDecimal {
        //0.8为X轴大小范围
        return DN(x.toFloat() / 0.8).multiply(DN(coordinateClearViewRealWidth))
    }
    /**
     * Inverse of getCoordinateY, flipping y back so chart 0.9 lands on pixel 0 and chart 0 on the
     * full height; unlike getScreenX, the ratio passes through round(3) before it is scaled by the
     * height.
     */
    fun getScreenY(y: BigDecimal): BigDecimal {
        //0.9为y轴大小范围
        return DN((0.9 - y.toFloat()) / 0.9).round(3).multiply(DN(coordinateClearViewRealHeight))
    }
    /**
     * Caps y at yMaxValue (0.8); values at or below it, negatives included, pass through
     * unchanged.
     */
    fun getFinalY(y: BigDecimal): BigDecimal {
        if (y > yMaxValue) {
            return yMaxValue
        }
        return y
    }
    /**
     * The first point starts the path with moveTo, every later one adds a straight segment, and
     * close joins the last back to the first; points are converted to pixels here, so getXYBounds
     * and the view size come first.
     */
    fun createColorSpacePath() {
        val path = Path()
        var ii = 0
        xyBoundsList.forEach {
            val x: BigDecimal = getScreenX(DN(it.x))
            val y: BigDecimal = getScreenY(DN(it.y))
            if (ii == 0) {
                path.moveTo(x.toFloat(), y.toFloat())
            } else {
                path.lineTo(x.toFloat(), y.toFloat())
            }
            ii++
        }
        path.close()
        fullPath = path
    }

    /**
     * Each triangleBounds map must hold both x and y keys or the !! throws; only rec709 and
     * rec2020 store the result, and for any other mode the path is built and dropped.
     */
    fun createRecPath(mode: CLXYMode) {
        val rectPath = Path()
        var ii = 0
        mode.triangleBounds.forEach {
            val x = getScreenX(DN(it["x"]!!))
            val y = getScreenY(DN(it["y"]!!))
            if (ii == 0) {
                rectPath.moveTo(x.toFloat(), y.toFloat())
            } else {
                rectPath.lineTo(x.toFloat(), y.toFloat())
            }
            ii++
        }
        rectPath.close()
        if (mode == CLXYMode.rec709) {
            rec709Path = rectPath
        } else if (mode == CLXYMode.rec2020) {
            rec2020Path = rectPath
        }
    }

    /**
     * Converts the path into a Region clipped to the path's own bounds truncated to whole pixels,
     * then tests the point's truncated integer position, so a point outside those bounds is never
     * contained.
     */
    fun isInside(path: Path, point: PointF): Boolean {
        val rectF = RectF()
        path.computeBounds(rectF, true)
        val region2: Region = Region()
        region2.setPath(
            path,
            Region(
                rectF.left.toInt(),
                rectF.top.toInt(),
                rectF.right.toInt(),
                rectF.bottom.toInt()
            )
        )
        val isContain = region2.contains(point.x.DN().toInt(), point.y.DN().toInt())
        if (isContain) {
            return true
        }
        return false
    }

    /**
     * Returns true only when the path for the current xyMode exists and contains the point; a
     * missing path or any other mode gives false.
     */
    fun pathIsContain(touchPoint: PointF): Boolean {
        when (xyMode) {
            CLXYMode.full -> {
                fullPath?.let {
                    if (isInside(it, touchPoint)) {
                        return true
                    }
                }
            }
            CLXYMode.rec709 -> {
                rec709Path?.let {
                    if (isInside(it, touchPoint)) {
                        return true
                    }
                }
            }
            CLXYMode.rec2020 -> {
                rec2020Path?.let {
                    if (isInside(it, touchPoint)) {
                        return true
                    }
                }
            }
            else -> {

            }
        }
        return false
    }
    //获取REC709/REC2020三角形边上离触摸点最近的点
    fun findRecPathClosestPoint(outsidePoint: PointF): PointF {
        // Works on a clamped copy, so the caller's point is untouched; the region tests below
        // still compare the unclamped outsidePoint.y.
        val touchedPoint: PointF = PointF(outsidePoint.x, outsidePoint.y)
        if (touchedPoint.x < 0) {
            touchedPoint.x = 0f
        } else if (touchedPoint.x > coordinateClearViewRealWidth) {
            touchedPoint.x = coordinateClearViewRealWidth.toFloat()
        }
        if (touchedPoint.y < 0) {
            touchedPoint.y = 0f
        } else if (touchedPoint.y > coordinateClearViewRealHeight) {
            touchedPoint.y = coordinateClearViewRealHeight.toFloat()
        }
        var bounds1: Map<String, String> = emptyMap()
        var bounds2: Map<String, String> = emptyMap()
        var bounds3: Map<String, String> = emptyMap()
        val leadPoint: PointF
        val trailPoint: PointF
        val bottomPoint: PointF
        val leadPointX: BigDecimal
        val leadPointY: BigDecimal
        val trailPointY: BigDecimal
        val trailPointX: BigDecimal
        val bottomPointX: BigDecimal
        val bottomPointY: BigDecimal
        // Entry 0 of triangleBounds serves as the lead vertex, entry 1 as trail and entry 2 as
        // bottom.
        if (xyMode == CLXYMode.rec709) {
            bounds1 = CLXYMode.rec709.triangleBounds[0]
            bounds2 = CLXYMode.rec709.triangleBounds[1]
            bounds3 = CLXYMode.rec709.triangleBounds[2]
        } else {
            bounds1 = CLXYMode.rec2020.triangleBounds[0]
            bounds2 = CLXYMode.rec2020.triangleBounds[1]
            bounds3 = CLXYMode.rec2020.triangleBounds[2]
        }
        leadPointX = getScreenX(DN(bounds1["x"]!!))
        leadPointY = getScreenY(DN(bounds1["y"]!!))
        leadPoint = PointF(leadPointX.toFloat(), leadPointY.toFloat())
        trailPointX = getScreenX(DN(bounds2["x"]!!))
        trailPointY = getScreenY(DN(bounds2["y"]!!))
        trailPoint = PointF(trailPointX.toFloat(), trailPointY.toFloat())
        bottomPointX = getScreenX(DN(bounds3["x"]!!))
        bottomPointY = getScreenY(DN(bounds3["y"]!!))
        bottomPoint = PointF(bottomPointX.toFloat(), bottomPointY.toFloat())
        //trail-bottom边与lead-trail边所在直线在touchedPoint.x处的y值
        val the12A1: BigDecimal = trailPointY.subtract(bottomPointY)
        val the12B1: BigDecimal = bottomPointX.subtract(trailPointX)
        val the12C1: BigDecimal = trailPointX.multiply(bottomPointY).subtract(bottomPointX.multiply(trailPointY))
        val a11: BigDecimal = the12A1.divide(the12B1, RoundingMode.HALF_EVEN)
        val secondLimitFactor1: BigDecimal = (a11.multiply(DN(-1))).multiply(DN(touchedPoint.x))
        val b11: BigDecimal = the12C1.divide(the12B1, RoundingMode.HALF_EVEN)
        val thirdLimitFactor1: BigDecimal = secondLimitFactor1.subtract(b11)
        // Same construction for the lead–trail line, giving thirdLimitFactor2; here the slope is
        // negated right after division rather than when multiplied by x.
        val the01A1: BigDecimal = leadPointY.subtract(trailPointY)
        val the01B1: BigDecimal = trailPointX.subtract(leadPointX)
        val the01C1: BigDecimal = leadPointX.multiply(trailPointY).subtract(trailPointX.multiply(leadPointY))
        val the01A2: BigDecimal = (the01A1.divide(the01B1, RoundingMode.HALF_EVEN)).multiply(DN(-1))
        val firstLimitFactor1: BigDecimal = the01A2.multiply(DN(touchedPoint.x))
        val secondLimitFactor2: BigDecimal = the01C1.divide(the01B1, RoundingMode.HALF_EVEN)
        val thirdLimitFactor2: BigDecimal = firstLimitFactor1.subtract(secondLimitFactor2)
        // A screen y smaller than the trail–bottom line at that x projects onto that edge;
        // otherwise a y smaller than the lead–trail line projects onto that edge; anything else
        // goes to the lead–bottom edge.
        if (outsidePoint.y.DN() < thirdLimitFactor1) {
            //调用垂足法则获取touchedPoint对应的新points
            val latestPoint = pedalPoint(bottomPoint, trailPoint, touchedPoint)
            // The foot lies on the infinite line, so it is clamped into the box spanned by the
            // edge's vertices; these clamps give that box only when trail.x is at least bottom.x
            // and trail.y at most bottom.y.
            if (latestPoint.x > trailPoint.x) {
                latestPoint.x = trailPoint.x
            }
            if (latestPoint.y < trailPoint.y) {
                latestPoint.y = trailPoint.y
            }
            if (latestPoint.x < bottomPoint.x) {
                latestPoint.x = bottomPoint.x
            }
            if (latestPoint.y > bottomPoint.y) {
                latestPoint.y = bottomPoint.y
            }
            return latestPoint
        } else if (outsidePoint.y.DN() < thirdLimitFactor2) {
            // Clamped the same way, keeping x between trail.x and lead.x and y between trail.y and
            // lead.y.
            val latestPoint = pedalPoint(trailPoint, leadPoint, touchedPoint)
            if (latestPoint.x > leadPoint.x) {
                latestPoint.x = leadPoint.x
            }
            if (latestPoint.x < trailPoint.x) {
                latestPoint.x = trailPoint.x
            }
            if (latestPoint.y < trailPoint.y) {
                latestPoint.y = trailPoint.y
            }
            if (latestPoint.y > leadPoint.y) {
                latestPoint.y = leadPoint.y
            }
            return latestPoint
        } else {
            // Remaining case: projection onto the lead–bottom edge, clamped between its two
            // vertices.
            val latestPoint = pedalPoint(leadPoint, bottomPoint, touchedPoint)
            if (latestPoint.x < bottomPoint.x) {
                latestPoint.x = bottomPoint.x
            }
            if (latestPoint.x > leadPoint.x) {
                latestPoint.x = leadPoint.x
            }
            if (latestPoint.y < leadPoint.y) {
                latestPoint.y = leadPoint.y
            }
            if (latestPoint.y > bottomPoint.y) {
                latestPoint.y = bottomPoint.y
            }
            return latestPoint
        }
    }
//获取垂足坐标

    fun pedalPoint(p1: PointF, p2: PointF, x0: PointF): PointF {
        // Writes the line through p1 and p2 as A*x + B*y + C = 0 and returns the foot of the
        // perpendicular from x0. Example: p1 (0,0) and p2 (10,0) give A 0, B -10, C 0, so x0 (3,5)
        // maps to (3,0). Identical p1 and p2 make A*A + B*B zero and both results NaN.
        val A: Float = p2.y - p1.y
        val B: Float = p1.x - p2.x
        val C: Float = p2.x*p1.y - p1.x*p2.y
        val x: Float = (B*B*x0.x - A*B*x0.y - A*C) / (A*A + B*B)
        val y: Float = (-A*B*x0.x + A*A*x0.y - B*C) / (A*A + B*B)
        return PointF(x, y)
    }
    //为了防止转换后的坐标在 Bounds线以外的线，我们通过touchedPoint去Bounds S1的顶点匹配
    fun findFullPathClosestPoint(outsidePoint: PointF): List<String>? {
        // touchedPoint is the caller's own PointF, not a copy, so the clamping below changes the
        // caller's point, and later tests on outsidePoint see the clamped values.
        var touchedPoint = outsidePoint
        if (touchedPoint.x < 0) {
            touchedPoint.x = 0f
        } else if (touchedPoint.x > coordinateClearViewRealWidth) {
            touchedPoint.x = coordinateClearViewRealWidth.toFloat()
        }
        if (touchedPoint.y < 0) {
            touchedPoint.y = 0f
        } else if (touchedPoint.y > coordinateClearViewRealHeight) {
            touchedPoint.y = coordinateClearViewRealHeight.toFloat()
        }
        // Screen rectangles outside the outline: left spans x 0 to the bottom corner x and y 0 to
        // the leading corner y; top spans x 0 to the top corner x and y from the leading corner to
        // 0.9. Right spans the top corner x to 0.8 and y from the trail corner to 0.9; bottom
        // spans the bottom corner x to 0.8 and y 0 to the trail corner. Screen y is flipped, so
        // each Start y is the larger pixel value.
        val leftStartX = getScreenX(DN(0))
        val leftEndX = getScreenX(DN(bottomPointXValueStr))
        val leftStartY = getScreenY(DN(0))
        val leftEndY = getScreenY(DN(leadingPointYValueStr))
        val topStartX = getScreenX(DN(0))
        val topEndX = getScreenX(DN(topPointXValueStr))
        val topStartY = getScreenY(DN(leadingPointYValueStr))
        val topEndY = getScreenY(DN(0.9))
        val rightStartX = getScreenX(DN(topPointXValueStr))
        val rightEndX = getScreenX(DN(0.8))
        val rightStartY = getScreenY(DN(trailPointYValueStr))
        val rightEndY = getScreenY(DN(0.9))
        val bottomStartX = getScreenX(DN(bottomPointXValueStr))
        val bottomEndX = getScreenX(DN(0.8))
        val bottomStartY = getScreenY(DN(0))
        val bottomEndY = getScreenY(DN(trailPointYValueStr))
        //判断标准是touchedPoint和S1,S2,S3,S4四个点所成最小四边形的bounds边点位置关系
        //如果在左边四边形，可以通过bottomPoint leadPoint获取坐标x,y
        //如果在底部四边形，可以通过trailPoint bottomPoint获取坐标x,y
        //如果在右部四边形，可以通过topPoint trailPoint获取坐标x,y
        //如果在上部四边形，可以通过leadPoint topPoint获取坐标x,y
        if ((DN(touchedPoint.x) >= bottomStartX) && (DN(touchedPoint.x) <= bottomEndX)
            && (DN(touchedPoint.y) <= bottomStartY) && (DN(touchedPoint.y) >= bottomEndY)) {
            // Bottom rectangle: project onto the bottom–trail corner line, scan the outline
            // backwards, and return the first point whose x is at least the foot's chart x.
            val latestPoint = pedalPoint(
                PointF(
                    getScreenX(DN(bottomPointXValueStr)).toFloat(),
                    getScreenY(DN(bottomPointYValueStr)).toFloat()
                ),
                PointF(
                    getScreenX(DN(trailPointXValueStr)).toFloat(),
                    getScreenY(DN(trailPointYValueStr)).toFloat()
                ),
                touchedPoint
            )
            val removedIndex = xyBoundsList.reversed().indexOfFirst {
                DN(it.x) >= getCoordinateX(latestPoint)
            }
            // No match (-1) returns null.
            if (removedIndex >= 0) {
                return listOf(
                    xyBoundsList.reversed()[removedIndex].x,
                    xyBoundsList.reversed()[removedIndex].y
                )
            }
            return null
        }
        // Left rectangle, with strict bounds on the corner side: project onto the bottom–leading
        // corner line and bracket between the first point whose y reaches the foot's chart y and
        // the first whose x is at or below its chart x.
        if ((DN(outsidePoint.x) >= leftStartX) && (DN(outsidePoint.x) < leftEndX)
            && (DN(outsidePoint.y) <= leftStartY) && (DN(outsidePoint.y) > leftEndY)) {
            //bottomPoint leadPoint
            val latestPoint = pedalPoint(
                PointF(
                    getScreenX(DN(bottomPointXValueStr)).toFloat(),
                    getScreenY(DN(bottomPointYValueStr)).toFloat()
                ),
                PointF(
                    getScreenX(DN(leadingPointXValueStr)).toFloat(),
                    getScreenY(DN(leadingPointYValueStr)).toFloat()
                ),
                touchedPoint
            )
            //越向上y越小
            var minArrIndex = xyBoundsList.indexOfFirst {
                DN(it.y) >= getCoordinateY(latestPoint)
            }
            var maxArrIndex = xyBoundsList.indexOfFirst {
                DN(it.x) <= getCoordinateX(latestPoint)
            }
            return findXYBoundsClosestPoint(maxArrIndex, minArrIndex, outsidePoint)
        }
        // Top rectangle: projection onto the top–leading corner line.
        if ((DN(outsidePoint.x) >= topStartX) && (DN(outsidePoint.x) < topEndX)
            && (DN(outsidePoint.y) <= topStartY) && (DN(outsidePoint.y) >= topEndY)) {
            val latestPoint = pedalPoint(
                PointF(
                    getScreenX(DN(topPointXValueStr)).toFloat(),
                    getScreenY(DN(topPointYValueStr)).toFloat()
                ),
                PointF(
                    getScreenX(DN(leadingPointXValueStr)).toFloat(),
                    getScreenY(DN(leadingPointYValueStr)).toFloat()
                ),
                touchedPoint
            )
            //越向上y越小
            //y>= leadingPointYValueStr的Bounds index
            var minArrIndex = xyBoundsList.indexOfFirst {
                // Search starts at the first outline point at or above the leading corner's y.
                DN(it.y) >= leadingPointYValueStr.DN()
            }
            // subList stops before the last outline point and its indexes are relative, so
            // minArrIndex is added back below. The target y is capped at the top corner: a foot at
            // chart y 0.85 searches for y >= 0.834, one at 0.7 for y >= 0.7.
            var ll = xyBoundsList.subList(minArrIndex, xyBoundsList.size - 1).indexOfFirst {
                if (getCoordinateY(latestPoint) > topPointYValueStr.DN()) {
                    DN(it.y) >= topPointYValueStr.DN()
                } else {
                    DN(it.y) >= getCoordinateY(latestPoint)
                }
            }
            // First point from the same start whose x reaches the foot's chart x; together with ll
            // it brackets the range scanned for the nearest point.
            var ii = xyBoundsList.subList(minArrIndex, xyBoundsList.size - 1).indexOfFirst {
                DN(it.x) >= getCoordinateX(latestPoint)
            }
            return findXYBoundsClosestPoint(minArrIndex + ll, minArrIndex + ii, outsidePoint)
        }
        // Right rectangle: projection onto the top–trail corner line.
        if ((DN(outsidePoint.x) >= rightStartX) && (DN(outsidePoint.x) < rightEndX)
            && (DN(outsidePoint.y) <= rightStartY) && (DN(outsidePoint.y) >= rightEndY)) {
            val latestPoint = pedalPoint(
                PointF(
                    getScreenX(DN(topPointXValueStr)).toFloat(),
                    getScreenY(DN(topPointYValueStr)).toFloat()
                ),
                PointF(
                    getScreenX(DN(trailPointXValueStr)).toFloat(),
                    getScreenY(DN(trailPointYValueStr)).toFloat()
                ),
                touchedPoint
            )
            // Finds the top corner by exact string equality, so the asset must spell that y
            // exactly as topPointYValueStr; from there the first point at or below the foot's
            // chart y and the first at or right of its chart x bound the scan.
            val minArrIndex = xyBoundsList.indexOfFirst { it.y == topPointYValueStr }
            val ll = xyBoundsList.subList(minArrIndex, xyBoundsList.size - 1).indexOfFirst {
                DN(it.y) <= getCoordinateY(latestPoint)
            }
            val ii = xyBoundsList.subList(minArrIndex, xyBoundsList.size - 1).indexOfFirst {
                DN(it.x) >= getCoordinateX(latestPoint)
            }
            return findXYBoundsClosestPoint(ii + minArrIndex, minArrIndex + ll, outsidePoint)
        }
        // A touch in none of the four rectangles gets null.
        return null
    }

    /**
     * Scans xyBoundsList inclusively from the smaller index to the larger and returns the x and y
     * strings of the point nearest outsidePoint by Euclidean pixel distance. Arguments 7 and 3
     * scan 3 through 7. The minimum starts at 1000 pixels and ties keep the earlier index, so if
     * every candidate is at least 1000 pixels away, entry 0 of the whole list is returned.
     */
    fun findXYBoundsClosestPoint(minArrIndex: Int, maxArrIndex: Int, outsidePoint: PointF): List<String> {
        var minDistance: BigDecimal = DN(1000)
        var index: Int = Math.min(minArrIndex, maxArrIndex)
        val max: Int = Math.max(minArrIndex, maxArrIndex)
        var resultIndex = 0
        while (index <= max) {
            //Bounds点的屏幕x坐标
            val screenPoint1: BigDecimal = getScreenX(DN(xyBoundsList[index].x))
            //Bounds点的屏幕y坐标
            val screenPoint2: BigDecimal = getScreenY(DN(xyBoundsList[index].y))
            val distanceToPointOnLine: BigDecimal = DN(
                Math.sqrt(
                    DN(Math.pow(screenPoint1.subtract(DN(outsidePoint.x)).toDouble(), 2.0))
                        .add(DN(Math.pow(screenPoint2.subtract(DN(outsidePoint.y)).toDouble(), 2.0)))
                        .toDouble()
                )
            )
            //如果有数据小于minDistance，替换为minDistance,同时更新index
            if (distanceToPointOnLine < minDistance) {
                minDistance = distanceToPointOnLine
                resultIndex = index
            }
            //如果index＜max，index++ 循环判断
            //如果index>= max，break
            if (index == max) {
                // Leaving at max keeps index inside the scanned range.
                break
            }
            index++
        }
        return listOf(xyBoundsList[resultIndex].x, xyBoundsList[resultIndex].y)
    }
}
