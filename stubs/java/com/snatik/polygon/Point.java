// Stands in for com.snatik.polygon.Point (the "polygon" library, not served on Maven Central):
// a vertex or a tested point, as CLXYPolygonTools uses it.
package com.snatik.polygon;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
