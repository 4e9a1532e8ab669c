// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which no
// registry here serves: a camera source that feeds its detector while started. Without a camera
// it only keeps its state.
package com.google.android.gms.vision

import android.content.Context
import android.view.SurfaceHolder

class CameraSource private constructor(
    val detector: Detector<*>?,
    val previewWidth: Int,
    val previewHeight: Int,
    val isAutoFocusEnabled: Boolean,
) {

    var isStarted: Boolean = false
        private set

    private var isReleased = false

    fun start(holder: SurfaceHolder?): CameraSource {
        check(!isReleased) { "Camera source is released" }
        isStarted = holder != null
        return this
    }

    fun stop() {
        isStarted = false
    }

    fun release() {
        stop()
        isReleased = true
        detector?.release()
    }

    class Builder(private val context: Context, private val detector: Detector<*>?) {

        private var width = 1024
        private var height = 768
        private var autoFocus = false

        fun setRequestedPreviewSize(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        fun setAutoFocusEnabled(enabled: Boolean): Builder {
            autoFocus = enabled
            return this
        }

        fun build(): CameraSource = CameraSource(detector, width, height, autoFocus)
    }
}
