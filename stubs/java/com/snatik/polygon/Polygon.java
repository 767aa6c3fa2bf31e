// Stands in for com.snatik.polygon.Polygon (the "polygon" library, not served on Maven Central):
// Polygon.Builder() / addVertex / close / build, and contains(Point) by the even-odd ray test.
package com.snatik.polygon;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final List<Point> vertices;

    private Polygon(List<Point> vertices) {
        this.vertices = vertices;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /** True when the point lies inside the closed outline (a ray to the right crosses it an odd number of times). */
    public boolean contains(Point point) {
        boolean inside = false;
        int n = vertices.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static class Builder {
        private final List<Point> vertices = new ArrayList<>();
        private boolean closed;

        private Builder() {
        }

        public Builder addVertex(Point point) {
            if (closed) {
                throw new IllegalStateException("Polygon is already closed");
            }
            vertices.add(point);
            return this;
        }

        public Builder close() {
            closed = true;
            return this;
        }

        public Polygon build() {
            if (vertices.size() < 3) {
                throw new IllegalStateException("A polygon needs at least 3 vertices");
            }
            return new Polygon(new ArrayList<>(vertices));
        }
    }
}
