package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

/**
 * The scanSelfie message: the liveness check's selfie id.
 * Gson writes it as {"action": ..., "payload": {...}}, the message that the e-shop web page reads.
 */
class ScanSelfieDTO {
    var action: String? = null
    var payload: SelfiePayload? = null
}
