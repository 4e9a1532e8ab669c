/*
 * Lists the one-shot outcomes the messages screen asks its UI to carry out: navigation, opening an
 * offer, sharing, copying, opening links and snackbars. Each effect is also a DebounceEffect
 * through this interface.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.notifications.pushes.presentation.screen.messages.offer.MessageOfferLauncher

sealed interface MessagesEffect : DebounceEffect {

    data object NavigateBack : MessagesEffect

    /**
     * offerId defaults to null, but actionType has no default and must always be passed, even when
     * it is null.
     */
    class NavigateWithAction(
        val action: String,
        val offerId: String? = null,
        val actionType: Button.ActionType?
    ) : MessagesEffect

    /**
     * As a data class, two instances holding the same launcher compare equal.
     */
    data class ShowMessageOffer(
        val messageOfferLauncher: MessageOfferLauncher
    ) : MessagesEffect

    class ShareMessage(
        val title: String,
        val body: String
    ) : MessagesEffect

    class CopyToClipboard(
        val title: String,
        val body: String
    ) : MessagesEffect

    class OpenBrowser(
        val link: String
    ) : MessagesEffect

    /**
     * Unlike OpenBrowser, which carries a raw link, this carries a ready BrowserLauncher.
     */
    class OpenPlatformBrowser(val launcher: BrowserLauncher) : MessagesEffect

    data object ShowFailureSnackbar : MessagesEffect

    /**
     * message defaults to null, so a result can be reported with no text.
     */
    data class ShowConnectOfferSnackbar(
        val isSuccess: Boolean,
        val message: String? = null
    ) : MessagesEffect
}
