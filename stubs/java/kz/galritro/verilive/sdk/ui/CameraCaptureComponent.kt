// Stand-in for the liveness SDK's capture view (kz.galritro.verilive.sdk): the camera's frames go to
// the SDK's LivenessFrameProcessor, which sends them through VerificationRepository to the liveness
// server at the address that the app sets; the server's hints go to the listener's overlay, and its
// verdict (passed or failed, with the best frame that it kept) or its error ends the session. The
// preview shows nothing: the camera (io.fotoapparat's stand-in) gives placeholder frames.
package kz.galritro.verilive.sdk.ui

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import io.fotoapparat.Fotoapparat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kz.galritro.verilive.sdk.BuildConfig
import kz.galritro.verilive.sdk.data.verification.VerificationRepository
import kz.galritro.verilive.sdk.data.verification.entities.ArrowType
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.ServerResponseException
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.config.NetworkConfig
import kz.galritro.verilive.sdk.domain.verification.usecase.ProcessFrameUseCaseFactory
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener
import kz.galritro.verilive.sdk.ui.camera.processor.LivenessFrameProcessor
import kz.galritro.verilive.sdk.ui.entities.Direction

class CameraCaptureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var serverUrl: String? = null
    private var listener: ICameraCaptureListener? = null
    private var camera: Fotoapparat? = null
    private var scope: CoroutineScope? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setServerURL(url: String) {
        serverUrl = url
    }

    fun setCameraCaptureListener(listener: ICameraCaptureListener?) {
        this.listener = listener
    }

    fun startPreview() = Unit

    /**
     * Starts a new session: the camera's frames go to the liveness server. Returns the session's token.
     */
    fun startProcessing(): String {
        stopProcessing()
        val token = UUID.randomUUID().toString()
        val processor = LivenessFrameProcessor(
            processFrameUseCaseFactory = ProcessFrameUseCaseFactory(),
            onVerificationUpdate = ::onVerificationUpdate,
            onConnectionState = {},
            onError = { e -> finish { onLivenessError(e) } },
        )
        NetworkConfig.Builder.frontendVersion = BuildConfig.VERSION_NAME
        NetworkConfig.Builder.platform = "android"
        NetworkConfig.Builder.deviceName = Build.MODEL
        NetworkConfig.Builder.serverURL = serverUrl
        processor.verificationRepository = VerificationRepository(NetworkConfig.build(token))
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO).also { it.launch { processor.startProcessing() } }
        camera = Fotoapparat(processor).also { it.start() }
        return token
    }

    fun stopProcessing() {
        camera?.stop()
        camera = null
        scope?.cancel()
        scope = null
    }

    private fun onVerificationUpdate(update: VerificationUpdate) {
        val bestFrame = update.result?.bestFrame.orEmpty()
        when {
            update.livenessPassed -> finish { onLivenessPassed(bestFrame) }
            update.livenessFailed -> finish { onLivenessFailed(bestFrame) }
            update.livenessError -> finish { onLivenessError(ServerResponseException("Liveness session error", null)) }
            else -> mainHandler.post {
                val direction = when {
                    !update.showArrow -> Direction.Center
                    update.arrowType == ArrowType.LEFT -> Direction.Left
                    else -> Direction.Right
                }
                listener?.onUpdateOverlay(direction, update.render.hintText ?: Hint.NoHints)
            }
        }
    }

    /** Ends the session and tells the listener on the main thread, once. */
    private fun finish(report: ICameraCaptureListener.() -> Unit) {
        mainHandler.post {
            if (camera == null) return@post
            stopProcessing()
            listener?.report()
        }
    }
}
