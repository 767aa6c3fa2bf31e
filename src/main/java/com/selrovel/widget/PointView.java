/*
 * Image view that overlays crosshairs and coordinate labels at given points. setPoints creates the
 * paints on first use, stores the two coordinate lists and requests a redraw. onDraw then draws
 * the points once. After that mDrawn is set, so later redraws skip the overlay until setPoints is
 * called again.
 */
package com.selrovel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

public class PointView extends AppCompatImageView {

    ArrayList<Float> mXs = null;
    ArrayList<Float> mYs = null;
    /**
     * Starts true so onDraw draws nothing before setPoints has supplied the lists.
     */
    private boolean mDrawn = true; // 描画を済ましたかどうかを表す

    private Paint mPointPaint = null; // 交点用ペイント
    private Paint mRectPaint = null; // 枠
    private Paint mTextPaint = null; // 文字

    public PointView(final Context context) {
        super(context);
    }

    /**
     * タッチ位置を描画
     *
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawTouchPiont( canvas );
    }

    /**
     * ペイントの初期化とタッチ位置の設定
     *
     * @param xs X座標
     * @param ys Y座標
     */
    public void setPoints( final ArrayList<Float> xs, final ArrayList<Float> ys) {

        if (mPointPaint == null) {
            mPointPaint = new Paint();
            mPointPaint.setAntiAlias(false);
            mPointPaint.setARGB(255, 0, 96, 255);
            mRectPaint = new Paint();
            mRectPaint.setARGB(136, 68, 68, 68);
            mTextPaint = new Paint();
            mTextPaint.setTextSize(15);
            mTextPaint.setARGB(0xff, 0xff, 0xff, 0xff);
            logd("init Paint");
        }

        // Lists are kept by reference; ys needs at least as many entries as xs.
        mXs = xs;
        mYs = ys;
        mDrawn = false;
        invalidate();
    }


    /**
     * タッチ位置の描画
     *
     * @param canvas 描画バッファ
     */
    private void drawTouchPiont(final Canvas canvas) {

        if (!mDrawn) {
            // Each point gets 160-pixel crossing lines and a 75 x 20 label box.
            for (int i=0; i<mXs.size(); i++) {
                float sx =mXs.get(i);
                float sy =mYs.get(i);
                canvas.drawLine(sx, sy - 80, sx, sy + 80, mPointPaint);
                canvas.drawLine(sx - 80, sy, sx + 80, sy, mPointPaint);

                float rx = sx;
                float ry = sy;
                // Label moves to the left of the point near the right edge: width 1080, sx 1050
                // gives rx 974.
                if (rx + 75 > getWidth()) {
                    rx -= 76;
                }
                // Label goes 40 px above the point, or 20 px below when that would cross the top:
                // sy 30 gives ry 50, sy 200 gives ry 160.
                if (ry - 40 < 0) {
                    ry += 20;
                } else {
                    ry -= 40;
                }
                canvas.drawRect(rx    , ry, rx + 75, ry + 20, mRectPaint);
                // Baseline at ry+15 keeps the 15-px text inside the 20-px box.
                canvas.drawText((int) sx + "," + (int) sy, rx, ry + 15, mTextPaint);
            }

            mDrawn = true;
        }
    }

    private final boolean debugOn = true;
    private final String TAG = "PointView";
    /**
     * Returns Log.i's result, or 0 when debugOn is false.
     */
    private int logd(final String str) {
        int result = 0;
        if (debugOn) {
            result = Log.i(TAG, str);
        }
        return result;
    }

}
