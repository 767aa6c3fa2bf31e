// Stands in for androidx.camera.core.UseCase (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** Takes one frame while bound to a running camera. */
    abstract void onFrame(Bitmap frame, long timestamp);
}
