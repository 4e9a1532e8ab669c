// Stand-in for Fotoapparat (io.fotoapparat), the camera library that the liveness SDK reads frames
// from and that no registry here serves. A camera is a device these machines lack: while started,
// this one hands its frame processor a plain placeholder frame (mid-grey NV21 of the preview's size)
// every FRAME_INTERVAL_MS on the main looper.
package io.fotoapparat

import android.os.Handler
import android.os.Looper
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor

class Fotoapparat(
    private val frameProcessor: FrameProcessor,
    val previewResolution: Resolution = Resolution(640, 480),
) {

    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    private val nextFrame = object : Runnable {
        override fun run() {
            if (!started) return
            frameProcessor.process(placeholderFrame())
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun start() {
        if (started) return
        started = true
        handler.postDelayed(nextFrame, FRAME_INTERVAL_MS)
    }

    fun stop() {
        started = false
        handler.removeCallbacks(nextFrame)
    }

    private fun placeholderFrame(): Frame {
        val pixels = previewResolution.width * previewResolution.height
        return Frame(previewResolution, ByteArray(pixels * 3 / 2) { 128.toByte() }, 0)
    }

    private companion object {
        const val FRAME_INTERVAL_MS = 100L
    }
}
