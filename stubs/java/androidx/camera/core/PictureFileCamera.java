// Stands in for CameraX's bound camera (androidx.camera.core.Camera as bindToLifecycle returns it; CameraX
// is served, but its job needs a camera device that Robolectric lacks). While running it sends a frame of
// stubs.camera.PictureCamera to its use cases every FRAME_INTERVAL_MS on the main looper; zoom (1x..8x)
// and exposure compensation (-12..12 steps of 1/6 EV) change the frames it takes.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import stubs.camera.PictureCamera;

public final class PictureFileCamera implements Camera, CameraInfo, CameraControl, ExposureState {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 8f;
    private static final Range<Integer> EXPOSURE_RANGE = new Range<>(-12, 12);
    private static final Rational EXPOSURE_STEP = new Rational(1, 6);

    private final List<UseCase> useCases = new ArrayList<>();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(MIN_ZOOM));
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile float zoomRatio = MIN_ZOOM;
    private volatile int exposureIndex;
    private boolean running;

    private final Runnable capture = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            Bitmap frame = PictureCamera.frame(zoomRatio, exposureIndex * EXPOSURE_STEP.floatValue());
            if (frame != null) {
                long timestamp = SystemClock.elapsedRealtimeNanos();
                for (UseCase useCase : new ArrayList<>(useCases)) {
                    useCase.onFrame(frame, timestamp);
                }
            }
            handler.postDelayed(this, PictureCamera.FRAME_INTERVAL_MS);
        }
    };

    public PictureFileCamera(List<UseCase> useCases) {
        this.useCases.addAll(useCases);
    }

    public boolean isBound(UseCase useCase) {
        return useCases.contains(useCase);
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(capture);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(capture);
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ExposureState getExposureState() {
        return this;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // Out-of-range ratios are clamped into 1x..8x and the future succeeds. CameraX instead
        // fails the future with IllegalArgumentException for a ratio outside the camera's range.
        // The future here is also done at once, not when the zoom has taken effect.
        zoomRatio = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoomState.setValue(zoom(zoomRatio));
        } else {
            zoomState.postValue(zoom(zoomRatio));
        }
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        // Out-of-range indexes are clamped (20 becomes 12) and the clamped value is returned,
        // where CameraX fails the future with IllegalArgumentException.
        exposureIndex = EXPOSURE_RANGE.clamp(value);
        return Futures.immediateFuture(exposureIndex);
    }

    @Override
    public int getExposureCompensationIndex() {
        return exposureIndex;
    }

    @Override
    public Range<Integer> getExposureCompensationRange() {
        return EXPOSURE_RANGE;
    }

    @Override
    public Rational getExposureCompensationStep() {
        return EXPOSURE_STEP;
    }

    @Override
    public boolean isExposureCompensationSupported() {
        return true;
    }

    private static ZoomState zoom(float ratio) {
        return new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMaxZoomRatio() {
                return MAX_ZOOM;
            }

            @Override
            public float getMinZoomRatio() {
                return MIN_ZOOM;
            }

            @Override
            public float getLinearZoom() {
                return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
            }
        };
    }
}
