// Stands in for com.app.hubert.guide.model.HighlightRectF (NewbieGuide, not served on Maven Central):
// a highlight over a fixed area given in window coordinates.
package com.app.hubert.guide.model;

import android.graphics.RectF;

public class HighlightRectF implements HighLight {
    private final RectF rectF;
    private final Shape shape;
    private final int round;

    public HighlightRectF(RectF rectF, Shape shape, int round) {
        this.rectF = rectF;
        this.shape = shape;
        this.round = round;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public RectF getRectF() {
        return rectF;
    }

    @Override
    public float getRadius() {
        return Math.min(rectF.width(), rectF.height()) / 2f;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return null;
    }
}
