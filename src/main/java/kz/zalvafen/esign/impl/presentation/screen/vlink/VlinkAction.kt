/*
 * Events the Vlink screen sends to its view model: close, page failure, or a status-page URL.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

internal sealed interface VlinkAction {
    data object OnCloseClicked : VlinkAction

    data object OnPageError : VlinkAction

    class OnHandleStatusPageDeeplink(
        val url: String,
    ) : VlinkAction
}
