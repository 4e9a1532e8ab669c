/*
 * Events the web-view identification screen sends to its handler: the back button, a page
 * permission request and a URL loading decision; both requests may be null.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest

internal sealed interface IdentificationWebViewAction {

    data object OnBackButtonClicked : IdentificationWebViewAction

    data class OnPermissionRequest(val request: PermissionRequest?) : IdentificationWebViewAction

    data class OnShouldOverrideUrlLoading(val request: WebResourceRequest?) : IdentificationWebViewAction
}
