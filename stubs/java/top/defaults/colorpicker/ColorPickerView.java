// Stands in for top.defaults.colorpicker.ColorPickerView (ColorPickerView, not served on Maven Central):
// a hue/saturation colour wheel (hue by angle, saturation by distance from the centre, full brightness)
// with a selector ring; a touch picks the colour under the finger and reports it to the subscribers,
// setInitialColor moves the selector and reports it as not from the user.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The touch handler turns the finger's offset from the wheel centre into hue (the atan2 angle,
 * counter-clockwise from 3 o'clock) and saturation (distance over radius, capped at 1), and stores
 * them in the shared hsv array that onDraw reads to place the selector. A press that starts
 * outside the wheel is declined. Observers are notified from a copy of the list, so one may
 * unsubscribe during its own callback.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int color = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    public int getColor() {
        return color;
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        this.color = Color.HSVToColor(Color.alpha(color), hsv);
        invalidate();
        notifyObservers(false, true);
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = radius();
        if (r <= 0) return;
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            // SweepGradient runs clockwise from 3 o'clock; hue grows counter-clockwise like the touch math below.
            hues[i] = Color.HSVToColor(new float[]{(360f - i * 30f) % 360f, 1f, 1f});
        }
        Shader sweep = new SweepGradient(centerX(), centerY(), hues, null);
        Shader radial = new RadialGradient(centerX(), centerY(), r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) return;
        canvas.drawCircle(centerX(), centerY(), r, wheelPaint);
        double angle = Math.toRadians(hsv[0]);
        float x = centerX() + (float) (Math.cos(angle) * hsv[1] * r);
        float y = centerY() - (float) (Math.sin(angle) * hsv[1] * r);
        float selector = Math.max(6f, r / 12f);
        selectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, selector, selectorPaint);
        selectorPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, selector + selectorPaint.getStrokeWidth(), selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float r = radius();
        if (r <= 0) return false;
        float dx = event.getX() - centerX();
        float dy = centerY() - event.getY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (action == MotionEvent.ACTION_DOWN && distance > r) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        hsv[1] = (float) Math.min(1.0, distance / r);
        hsv[2] = 1f;
        color = Color.HSVToColor(hsv);
        invalidate();
        notifyObservers(true, true);
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void notifyObservers(boolean fromUser, boolean shouldPropagate) {
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }
}
