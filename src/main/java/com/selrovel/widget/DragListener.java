/*
 * Callback that DragSurfaceView calls on each touch with scaled values and clamped marker
 * coordinates.
 */
package com.selrovel.widget;

public interface DragListener {
    void onDrag(int x,float y,float dragX,float dragY);
}
