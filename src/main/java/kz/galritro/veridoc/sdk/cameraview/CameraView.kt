package kz.galritro.veridoc.sdk.cameraview

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * The legacy camera preview, for devices where CameraX is not used: it shows the back camera in a
 * TextureView and hands each NV21 preview frame to the frame processors on the main thread.
 */
@Suppress("DEPRECATION")
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    private val textureView = TextureView(context)
    private val frameProcessors = ArrayList<FrameProcessor>()
    private var camera: Camera? = null
    private var isOpenRequested = false

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addFrameProcessor(processor: FrameProcessor) {
        frameProcessors.add(processor)
    }

    /** Opens the camera; the preview starts once the texture is available. */
    fun open() {
        isOpenRequested = true
        textureView.surfaceTexture?.let { startPreview(it) }
    }

    fun close() {
        isOpenRequested = false
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun destroy() {
        close()
        frameProcessors.clear()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (isOpenRequested) {
            startPreview(surface)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val wasOpenRequested = isOpenRequested
        close()
        isOpenRequested = wasOpenRequested
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    private fun startPreview(surface: SurfaceTexture) {
        if (camera != null) return
        val cameraId = backCameraId() ?: return
        val opened = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Camera could not be opened", e)
            null
        } ?: return
        camera = opened

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation = (info.orientation - displayRotationDegrees() + 360) % 360

        try {
            val parameters = opened.parameters
            parameters.previewFormat = ImageFormat.NV21
            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in parameters.supportedFocusModes.orEmpty()) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            opened.parameters = parameters
            opened.setDisplayOrientation(rotation)
            opened.setPreviewTexture(surface)
            val previewSize = opened.parameters.previewSize
            val size = Size(previewSize.width, previewSize.height)
            opened.setPreviewCallback { data, _ ->
                if (data != null) {
                    val frame = Frame(data, size, ImageFormat.NV21, rotation)
                    frameProcessors.forEach { it.process(frame) }
                }
            }
            opened.startPreview()
        } catch (e: Exception) {
            Log.e(TAG, "Camera preview could not be started", e)
            close()
        }
    }

    private fun backCameraId(): Int? {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return id
        }
        return if (Camera.getNumberOfCameras() > 0) 0 else null
    }

    private fun displayRotationDegrees(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    private companion object {
        const val TAG = "CameraView"
    }
}
