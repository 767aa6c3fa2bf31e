// Stands in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX: served, but its job needs a
// camera device that Robolectric lacks; frames come from stubs.camera.PictureCamera). Binding use cases
// to a lifecycle owner gives a camera that runs while the owner is started and is unbound when it is
// destroyed. Only the members the app calls.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.PictureFileCamera;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Bound> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (Bound b : bound) {
            for (UseCase useCase : useCases) {
                if (b.camera.isBound(useCase)) {
                    throw new IllegalStateException("Use case already bound");
                }
            }
        }
        Bound b = new Bound(owner, new PictureFileCamera(Arrays.asList(useCases)));
        bound.add(b);
        owner.getLifecycle().addObserver(b);
        return b.camera;
    }

    public void unbindAll() {
        for (Bound b : new ArrayList<>(bound)) {
            b.unbind();
        }
    }

    private final class Bound implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final PictureFileCamera camera;

        Bound(LifecycleOwner owner, PictureFileCamera camera) {
            this.owner = owner;
            this.camera = camera;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                camera.start();
            } else if (event == Lifecycle.Event.ON_STOP) {
                camera.stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
            }
        }

        void unbind() {
            camera.stop();
            owner.getLifecycle().removeObserver(this);
            bound.remove(this);
        }
    }
}
