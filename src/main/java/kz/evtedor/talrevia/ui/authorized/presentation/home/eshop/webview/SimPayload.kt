package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

class SimPayload {
    /**
     * The SIM card number read by the scan; null until assigned.
     */
    var id: String? = null
}
