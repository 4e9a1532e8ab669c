/*
 * A mutable holder for a single nullable selfie id, null until set.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

class SelfiePayload {
    var verilifeSelfieId: String? = null
}
