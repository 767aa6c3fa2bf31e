// Stands in for androidx.camera.core.CameraInfo (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    ExposureState getExposureState();
}
