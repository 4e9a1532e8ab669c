/* Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which no registry here serves: only what the app calls. A camera is a device these machines lack: binding succeeds, a bound image analysis gets a mid-grey placeholder frame every 100 ms (or the picture that a test holds up to the lens, show), and the preview shows nothing. */
package androidx.camera.lifecycle;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private static final long FRAME_INTERVAL_MS = 100;

    private final List<UseCase> boundUseCases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        List<UseCase> bound = Arrays.asList(useCases);
        boundUseCases.addAll(bound);
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) boundUseCases.removeAll(bound);
        });
        handler.removeCallbacks(nextFrame);
        handler.postDelayed(nextFrame, FRAME_INTERVAL_MS);
        return new Camera();
    }

    public void unbindAll() {
        boundUseCases.clear();
        handler.removeCallbacks(nextFrame);
    }

    /** What the lens sees once: a grey picture (luma, one byte a pixel) handed to each bound analysis. */
    public void show(int width, int height, byte[] picture) {
        for (UseCase useCase : new ArrayList<>(boundUseCases)) {
            if (useCase instanceof ImageAnalysis) ((ImageAnalysis) useCase).deliverFrame(width, height, picture);
        }
    }

    /** While use cases are bound, each analysis gets a placeholder frame every FRAME_INTERVAL_MS. */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (boundUseCases.isEmpty()) return;
            for (UseCase useCase : new ArrayList<>(boundUseCases)) {
                if (useCase instanceof ImageAnalysis) ((ImageAnalysis) useCase).deliverFrame(0, 0, null);
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };
}
