package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

/**
 * The scanID message: the recognised ID card with its three uploaded photos.
 * Gson writes it as {"action": ..., "payload": {...}}, the message that the e-shop web page reads.
 */
class ScanIDDTO {
    var action: String? = null
    var payload: ScanIDPayload? = null
}
