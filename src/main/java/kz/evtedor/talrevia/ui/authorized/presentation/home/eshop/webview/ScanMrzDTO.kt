package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

/**
 * The scanPassport message: the passport's MRZ data with its two uploaded photos.
 * Gson writes it as {"action": ..., "payload": {...}}, the message that the e-shop web page reads.
 */
class ScanMrzDTO {
    var action: String? = null
    var payload: MrzPayload? = null
}
