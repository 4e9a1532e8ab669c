/* Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which no registry here serves: only what the app calls. A camera is a device these machines lack: binding succeeds, a bound image analysis gets a mid-grey placeholder frame every 100 ms, and the preview shows nothing. */
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
