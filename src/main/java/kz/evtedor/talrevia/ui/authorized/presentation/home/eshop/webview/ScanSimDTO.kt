package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

/**
 * The scanSimCard message: the number read from the SIM card.
 * Gson writes it as {"action": ..., "payload": {...}}, the message that the e-shop web page reads.
 */
class ScanSimDTO {
    var action: String? = null
    var payload: SimPayload? = null
}
