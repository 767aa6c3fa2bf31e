// Stands in for androidx.camera.core.ImageAnalysis (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
// As a phone's sensor, mounted along the long side, it hands out the picture a quarter turn to the left
// while the screen is portrait, with rotationDegrees 90; upright (0) in landscape.
package androidx.camera.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    /** A new frame replaces one not yet taken; none is sent while the last one is still open. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;
    private boolean imageOpen;

    private ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (this) {
            executor = null;
            analyzer = null;
        }
    }

    @Override
    void onFrame(Bitmap picture, long timestamp) {
        final Executor runOn;
        final Analyzer target;
        synchronized (this) {
            if (analyzer == null || imageOpen) {
                return; // the analyzer still holds the last frame: this one is dropped
            }
            imageOpen = true;
            runOn = executor;
            target = analyzer;
        }
        final int degrees = Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 90 : 0;
        Matrix toSensor = new Matrix();
        toSensor.setRotate(-degrees);
        final Bitmap frame = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), toSensor, false);
        ImageProxy image = new ImageProxy() {
            private boolean closed;

            @Override
            public void close() {
                synchronized (ImageAnalysis.this) {
                    if (!closed) {
                        closed = true;
                        imageOpen = false;
                    }
                }
            }

            @Override
            public int getWidth() {
                return frame.getWidth();
            }

            @Override
            public int getHeight() {
                return frame.getHeight();
            }

            @Override
            public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override
                    public int getRotationDegrees() {
                        return degrees;
                    }

                    @Override
                    public long getTimestamp() {
                        return timestamp;
                    }
                };
            }

            @Override
            public Bitmap toBitmap() {
                return frame.copy(Bitmap.Config.ARGB_8888, false);
            }
        };
        runOn.execute(() -> target.analyze(image));
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy);
        }
    }
}
