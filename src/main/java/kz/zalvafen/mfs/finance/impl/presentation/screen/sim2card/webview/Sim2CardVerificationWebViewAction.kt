/*
 * Defines the events the verification screen sends to its handler: a back press, a page's
 * permission request, and a URL-loading decision, with both requests nullable.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest

internal sealed interface Sim2CardVerificationWebViewAction {
    data object OnBackButtonClicked : Sim2CardVerificationWebViewAction
    data class OnPermissionRequest(val request: PermissionRequest?) : Sim2CardVerificationWebViewAction
    data class OnShouldOverrideUrlLoading(val request: WebResourceRequest?) : Sim2CardVerificationWebViewAction
}
