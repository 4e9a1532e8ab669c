/* Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which no registry here serves: only what the app calls. A camera is a device these machines lack: binding succeeds, a bound image analysis gets a mid-grey placeholder frame every 100 ms (or the picture that a test holds up to the lens, ProcessCameraProvider.show), and the preview shows nothing. */
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    private final Size targetResolution;
    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(Size targetResolution, int backpressureStrategy) {
        this.targetResolution = targetResolution;
        this.backpressureStrategy = backpressureStrategy;
    }

    public Size getTargetResolution() {
        return targetResolution;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * The bound camera's frame, handed to the analyzer on its executor: a placeholder picture (mid-grey YUV,
     * planes as NV21 lays them out) of the target resolution, or the analyzer's default one; or, given a
     * grey picture (luma, one byte a pixel, row by row) of its own size, that picture.
     */
    public void deliverFrame(int pictureWidth, int pictureHeight, byte[] picture) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (executor == null || analyzer == null) return;
        Size size = targetResolution != null ? targetResolution : analyzer.getDefaultTargetResolution();
        int width = picture != null ? pictureWidth : size != null ? size.getWidth() : 640;
        int height = picture != null ? pictureHeight : size != null ? size.getHeight() : 480;
        executor.execute(() -> analyzer.analyze(new PlaceholderImage(width, height, picture)));
    }

    private static final class PlaceholderImage implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;

        PlaceholderImage(int width, int height, byte[] picture) {
            this.width = width;
            this.height = height;
            byte[] luma = picture != null ? picture : new byte[width * height];
            byte[] chroma = new byte[width * height / 2];
            if (picture == null) java.util.Arrays.fill(luma, (byte) 128);
            java.util.Arrays.fill(chroma, (byte) 128);
            this.planes = new PlaneProxy[] {
                plane(luma, width, 1),
                // U and V share the interleaved chroma (pixel stride 2), V first as in NV21.
                plane(java.util.Arrays.copyOfRange(chroma, 1, chroma.length), width, 2),
                plane(java.util.Arrays.copyOf(chroma, chroma.length - 1), width, 2),
            };
        }

        private static PlaneProxy plane(byte[] bytes, int rowStride, int pixelStride) {
            return new PlaneProxy() {
                private final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);

                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                @Override public java.nio.ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public void close() { }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public PlaneProxy[] getPlanes() { return planes; }
        @Override public ImageInfo getImageInfo() { return () -> 0; }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }

        default int getTargetCoordinateSystem() {
            return COORDINATE_SYSTEM_ORIGINAL;
        }

        default void updateTransform(Matrix matrix) {
        }
    }

    public static final class Builder {
        private Size targetResolution;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution, backpressureStrategy);
        }
    }
}
