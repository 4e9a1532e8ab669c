/* Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which no registry here serves: only what the app calls. A camera is a device these machines lack: binding succeeds, a bound image analysis gets a mid-grey placeholder frame every 100 ms, and the preview shows nothing. */
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private FocusMeteringAction lastAction;

    /** There is no lens to move: the action is only kept as the last one asked for. */
    public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
        lastAction = action;
        return Futures.immediateFuture(null);
    }
}
