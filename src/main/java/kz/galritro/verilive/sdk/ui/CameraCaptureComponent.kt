// Kept beside the partial SDK sources (not in stubs/) because it names their Hint.
// Stand-in for the liveness SDK (kz.galritro.verilive.sdk): its camera capture view needs a camera and
// the vendor's liveness server, which these machines lack. This plain view opens no camera and sends
// nothing: once processing starts it reports to its listener that liveness could not be checked.
package kz.galritro.verilive.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.UUID
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener

class CameraCaptureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var serverUrl: String? = null
    private var listener: ICameraCaptureListener? = null
    private var processing = false

    fun setServerURL(url: String) {
        serverUrl = url
    }

    fun setCameraCaptureListener(listener: ICameraCaptureListener?) {
        this.listener = listener
    }

    fun startPreview() = Unit

    /**
     * Returns the token of the new session and reports at once that no camera is there to check.
     */
    fun startProcessing(): String {
        processing = true
        val token = UUID.randomUUID().toString()
        post {
            if (processing) {
                listener?.onLivenessError(IllegalStateException("No camera to check liveness at $serverUrl"))
            }
        }
        return token
    }

    fun stopProcessing() {
        processing = false
    }
}
