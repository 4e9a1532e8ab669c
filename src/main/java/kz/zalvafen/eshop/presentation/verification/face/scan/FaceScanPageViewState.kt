/*
 * Lists what the face scan page can show; only the fetched-URL state carries data, and the other
 * three are singletons.
 */
package kz.zalvafen.eshop.presentation.verification.face.scan

sealed class FaceScanPageViewState {
    data class VeriliveServerUrlFetched(val veriliveServerUrl: String) : FaceScanPageViewState()
    object FaceScanSucceed : FaceScanPageViewState()
    object FaceScanFailed : FaceScanPageViewState()
    object UserVerificationFailed : FaceScanPageViewState()
}
