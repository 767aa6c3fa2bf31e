// Stands in for androidx.camera.core.ImageAnalysis (CameraX: served, but its job needs a camera device that
// Robolectric lacks; frames come from stubs.camera.PictureCamera). Only the members the app calls.
package androidx.camera.core;

import android.graphics.Bitmap;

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
    void onFrame(Bitmap frame, long timestamp) {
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
                        return 0; // the picture is upright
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
