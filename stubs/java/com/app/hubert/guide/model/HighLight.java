// Stands in for com.app.hubert.guide.model.HighLight (NewbieGuide, not served on Maven Central):
// an area left uncovered by the guide's mask.
package com.app.hubert.guide.model;

import android.graphics.RectF;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    Shape getShape();

    /** The area in window coordinates. */
    RectF getRectF();

    float getRadius();

    int getRound();

    HighlightOptions getOptions();
}
