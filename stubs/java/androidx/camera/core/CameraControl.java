// Stands in for androidx.camera.core.CameraControl (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Clamped to the zoom state's range. */
    ListenableFuture<Void> setZoomRatio(float ratio);

    /** Clamped to the exposure state's range; the future gives the index set. */
    ListenableFuture<Integer> setExposureCompensationIndex(int value);
}
