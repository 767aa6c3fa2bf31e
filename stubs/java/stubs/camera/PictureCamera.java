// Device stand-in for the phone's back camera (no camera exists under Robolectric): every frame it
// "captures" is the picture file that the system property stubs.camera.picture names (PNG or JPEG),
// seen through the camera's zoom (a centred crop) and exposure (brightness scaled by 2^EV).
// With the property unset or the file unreadable the camera delivers no frames.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class PictureCamera {
    public static final String PROPERTY = "stubs.camera.picture";
    /** Time between two frames. */
    public static final long FRAME_INTERVAL_MS = 100;

    private static String loadedPath;
    private static long loadedModified;
    private static Bitmap loaded;

    private PictureCamera() {
    }

    /** The picture as the sensor sees it, or null when no picture is set. */
    public static synchronized Bitmap picture() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        if (!path.equals(loadedPath) || file.lastModified() != loadedModified) {
            try {
                byte[] bytes = Files.readAllBytes(file.toPath());
                loaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                loaded = null;
            }
            loadedPath = path;
            loadedModified = file.lastModified();
        }
        return loaded;
    }

    /** One frame at the given zoom ratio (1 = whole picture) and exposure in EV. */
    public static Bitmap frame(float zoomRatio, float exposureEv) {
        Bitmap source = picture();
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float zoom = Math.max(1f, zoomRatio);
        int cropW = Math.max(1, Math.round(width / zoom));
        int cropH = Math.max(1, Math.round(height / zoom));
        int left = (width - cropW) / 2;
        int top = (height - cropH) / 2;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (exposureEv != 0f) {
            float gain = (float) Math.pow(2, exposureEv);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setScale(gain, gain, gain, 1f);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        canvas.drawBitmap(source, new Rect(left, top, left + cropW, top + cropH), new Rect(0, 0, width, height), paint);
        return frame;
    }
}
