// Stands in for androidx.camera.view.PreviewView (CameraX: served, but its job needs a camera device
// that Robolectric lacks; frames come from stubs.camera.PictureCamera): shows the latest preview frame
// scaled to fill the view, centred (CameraX's FILL_CENTER). Only the members the app calls.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private volatile Bitmap frame;

    private final Preview.SurfaceProvider surfaceProvider = newFrame -> {
        frame = newFrame;
        postInvalidate();
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** What the view shows, at the view's size; null before the first frame. */
    public Bitmap getBitmap() {
        if (frame == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawFrame(new Canvas(shown));
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas);
    }

    private void drawFrame(Canvas canvas) {
        Bitmap current = frame;
        if (current == null) {
            return;
        }
        float scale = Math.max(getWidth() / (float) current.getWidth(), getHeight() / (float) current.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - current.getWidth() * scale) / 2f, (getHeight() - current.getHeight() * scale) / 2f);
        canvas.drawBitmap(current, matrix, paint);
    }
}
