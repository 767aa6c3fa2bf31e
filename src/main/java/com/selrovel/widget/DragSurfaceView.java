/*
 * Draws a background image and a draggable marker bitmap on a surface, repainting every 30 ms from
 * a thread that reStart launches. Touch events move the marker position cx/cy. That position is
 * clamped to the view and turned into a 0–100 horizontal value and a 0–100 vertical value in steps
 * of 0.5 for the DragListener. cx and cy are written on the UI thread and read by the drawing
 * thread. The surface callbacks record the view size, stop the drawing thread and recycle the
 * marker. Drawing starts only after an outside call to reStart.
 */
package com.selrovel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrovel.R;

public class DragSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable {

    /**
     * -100/-100 means "no position yet"; the first draw replaces it with x = screenW, y =
     * screenH/2.
     */
    private float cx = -100 ,cy = -100;

    private SurfaceHolder mSurfaceHolder = null;
    private Thread thread = null;
    private int screenW, screenH;
    private Bitmap mBgBitmap;
    private Bitmap mBitmap;

    private DragListener dragListener;


    public DragSurfaceView(Context context, AttributeSet attr) {
        super(context, attr);

        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);


        mBgBitmap = getBitmapResources(getContext(), R.mipmap.bg_skintone);
        mBitmap = getBitmapResources(getContext(), R.mipmap.icon_point);




    }


    public static Bitmap getBitmapResources(Context context, int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    protected void myDraw() {
        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }

        // The fixed 488 x 353 source region of the background is stretched over the whole view.
        Rect src = new Rect(0, 0, 488, 353);//图片大小
        Rect des = new Rect(0, 0, this.screenW, this.screenH);//屏幕大小
        if (mBgBitmap != null) {
            canvas.drawBitmap(mBgBitmap, src, des, null); //引入背景图片
        }


        // Touch input is clamped to at least -32, so only the initial value or a setXY(-100, -100)
        // call triggers this reset.
        if (cx == -100 && cy == -100) {
            cx = screenW  ;
            cy = screenH/2;
        }

        canvas.drawBitmap(mBitmap, cx, cy, null);
        mSurfaceHolder.unlockCanvasAndPost(canvas);

    }


    public void setXY(float x,float y){
        cx = x;
        cy = y;
    }

    @Override
    public void run() {

        // Runs until interrupted; an interrupt is noticed through Thread.sleep, including one that
        // arrives during myDraw, since the flag stays set.
        while (true) {
            try {
                myDraw();
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // interrupted by reStart(): stop this drawing thread
                return;
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Down, move and up all set the marker to the touch point truncated to whole pixels. Any
        // other action keeps cx/cy but still goes through the clamping and the listener call.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                cx = (int)event.getX();
                cy = (int)event.getY();
                break;

            case MotionEvent.ACTION_UP:
                cx = (int)event.getX();
                cy = (int)event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                cx = (int)event.getX();
                cy = (int)event.getY();
                break;
        }

        // Keeps cx in [-32, screenW-32] and cy in [-32, screenH-32], so the cx+32 and cy+32 used
        // below lie within 0 to the view size.
        if ( cx >= screenW - 32 ) cx = screenW  - 32 ;
        if ( cx <= -32 ) cx = -32;
        if ( cy >= screenH - 32  ) cy = screenH - 32 ;
        if ( cy <= -32) cy = -32;

        Log.d("ooooo", "onTouchEvent: cx="+cx+"cy="+cy);

        if (dragListener != null) {
            // x is the horizontal percentage: with screenW 1080 and cx 508, 100/1080*540 gives 50.
            int x = (int) (100/(double)screenW*(cx+32));
            // y is ten times the vertical percentage counted from the bottom: with screenH 1000
            // and cy 461, 100 - 49.3 gives y 507.
            double  y = 10 * (100 - 100/(double)screenH*(cy + 32));

            if (x > 100){
                x = 100;
            }else if (x < 0){
                x = 0;
            }

            if (y > 1000){
                y = 1000;
            }else if(y < 0){
                y = 0;
            }

            // Drops y to a multiple of 5, then divides by 10: 507 becomes 505, then 50.5.
            float floatY = (float) (y - y%5)/10;

            dragListener.onDrag(x,floatY,cx,cy);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Size is read from the view here; surfaceChanged ignores its width and height arguments.
        screenW = this.getWidth();
        screenH = this.getHeight();

        // Restarts only a thread that was created before and has ended, such as after
        // surfaceDestroyed; the first start must come from reStart.
        if (thread != null && !thread.isAlive()) {
            reStart();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        if (thread != null) {
            // Interrupt, then join, so the drawing thread has stopped locking the canvas before
            // the surface goes and the marker is recycled.
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // Only the marker is recycled; reStart decodes it again when it finds it recycled.
        doRecycledIfNot(mBitmap);


    }
    /**
     * bitmap must not be null.
     */
    public static void doRecycledIfNot(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    public int getScreenW() {
        return screenW;
    }

    public int getScreenH(){
        return screenH;
    }


    /**
     * Interrupts any previous drawing thread, which ends at its next sleep, without waiting for
     * it.
     */
    public void reStart() {
        if(thread != null){
            thread.interrupt();
        }

        if(mBitmap.isRecycled()){
            mBitmap = getBitmapResources(getContext(), R.mipmap.icon_point);
        }

        thread = new Thread(this);
        thread.start();

    }

    public void setListener(DragListener listener) {
        this.dragListener = listener;
    }

}
