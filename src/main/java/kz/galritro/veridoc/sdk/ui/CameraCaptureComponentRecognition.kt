/*
 * Reports a recognition status to the SaaS repository, then decides whether to pass the recognized
 * fields to the capture listener or show an authorization error. It reads and writes the
 * component's isRequestInProgress, isAuthorizationOk and statusText state.
 */
package kz.galritro.veridoc.sdk.ui

import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import kz.galritro.veridoc.sdk.R
import kz.galritro.veridoc.sdk.saas.TransactionInfoMode
import kz.galritro.veridoc.sdk.saas.VeridocParams
import kz.galritro.veridoc.sdk.utils.ResourcesUtils

internal suspend fun CameraCaptureComponent.handleRecognitionResult(
    recognitionStatus: RecognitionStatus,
    result: HashMap<String, String>,
) {
    // Marks a request in flight; the success and failure branches both clear it and hide the
    // progress bar.
    isRequestInProgress = true

    val saasParams = VeridocParams(recognitionStatus.ordinal, recognitionStatus.toString())
    saasRepository?.sendTransactionData(saasParams)
        ?.onSuccess {
            isRequestInProgress = false
            ui.requestProgressBar?.visibility = View.INVISIBLE

            // Only a FINISHED status whose result the overlay is not already showing reaches the
            // listener; other statuses are only reported.
            if (recognitionStatus != RecognitionStatus.FINISHED || ui.overlay.getIsShowingResult()) {
                return
            }

            cameraCaptureListener?.onSuccessCallback(result)
        }
        ?.onFailure {
            isRequestInProgress = false
            ui.requestProgressBar?.visibility = View.INVISIBLE

            // An HTTP 401 in the failure marks the SaaS authorization as rejected
            if (it.toString().contains("401")) {
                isAuthorizationOk = false
            }

            if (recognitionStatus != RecognitionStatus.FINISHED || ui.overlay.getIsShowingResult()) {
                return
            }

            // A failed report still delivers the result unless the mode is SAAS_ONLY and
            // authorization was rejected, as after a 401; that case falls through to the error
            // display.
            if (transactionInfoMode != TransactionInfoMode.SAAS_ONLY || isAuthorizationOk) {
                cameraCaptureListener?.onSuccessCallback(result)
                return
            }

            ui.statusImageView?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.vdoc_error_icon),
            )
            ui.statusImageView?.visibility = View.VISIBLE
            statusText = ResourcesUtils.getLocaleStringResource(language, R.string.vdoc_authorization_error, context)
            ui.statusTextView?.text = Html.fromHtml(statusText)
            ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
            ui.hintTextView?.visibility = View.GONE
        }
}
