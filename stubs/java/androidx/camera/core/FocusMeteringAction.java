/* Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which no registry here serves: only what the app calls. A camera is a device these machines lack: binding succeeds, a bound image analysis gets a mid-grey placeholder frame every 100 ms, and the preview shows nothing. */
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    private final MeteringPoint point;
    private final long autoCancelDurationMillis;

    private FocusMeteringAction(MeteringPoint point, long autoCancelDurationMillis) {
        this.point = point;
        this.autoCancelDurationMillis = autoCancelDurationMillis;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMillis;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private long autoCancelDurationMillis = 5000;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            this.autoCancelDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, autoCancelDurationMillis);
        }
    }
}
