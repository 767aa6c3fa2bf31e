/*
 * Collects the vertices of a polygon from PointF values, builds the polygon, then tests whether
 * points fall inside it. addPoint must come before build, and build must come before isInside.
 */
package com.selrovel.fragment.Phone.XY;

import android.graphics.PointF;

import com.snatik.polygon.Point;
import com.snatik.polygon.Polygon;

public class CLXYPolygonTools {
	
	public Polygon polygon;
	public Polygon.Builder polygonBuilder = Polygon.Builder();
	
	/**
	 * <p>添加多边形的坐标点</p>
	 */
	public void addPoint(PointF point) {
		polygonBuilder.addVertex(new Point(point.x, point.y));
	}
	
	/**
	 * <p>构建多边形</p>
	 */
	public void build() {
		// isInside reads polygon, which stays null until this runs, so calling isInside first
		// throws a NullPointerException.
		this.polygon = polygonBuilder.close().build();
	}
	
	/**
	 * <p>判断点是否在多边形内</p>
	 */
	public boolean isInside(PointF point) {
		return polygon.contains(new Point(point.x, point.y));
	}	
	
}
