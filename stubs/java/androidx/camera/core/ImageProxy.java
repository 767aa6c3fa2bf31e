// Stands in for androidx.camera.core.ImageProxy (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Bitmap toBitmap();
}
