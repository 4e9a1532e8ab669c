/* Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which no registry here serves: only what the app calls. A camera is a device these machines lack: binding succeeds, a bound image analysis gets a mid-grey placeholder frame every 100 ms, and the preview shows nothing. */
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The point in the 0..1 range of the view that the factory was made for. */
    public final MeteringPoint createPoint(float x, float y) {
        float nx = width > 0 ? x / width : 0f;
        float ny = height > 0 ? y / height : 0f;
        return new MeteringPoint(nx, ny);
    }
}
