// Stands in for androidx.camera.core.ExposureState (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
package androidx.camera.core;

import android.util.Range;
import android.util.Rational;

public interface ExposureState {
    int getExposureCompensationIndex();

    Range<Integer> getExposureCompensationRange();

    /** EV of one index step. */
    Rational getExposureCompensationStep();

    boolean isExposureCompensationSupported();
}
