/*
 * Lists the one-off DebounceEffect events the popup screen emits: close it, open a browser link,
 * show an offer by id, or navigate with an action.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface PopupBottomSheetEffect : DebounceEffect {

    data object ClosePopup : PopupBottomSheetEffect

    class OpenBrowser(val link: String) : PopupBottomSheetEffect

    class ShowOffer(val offerId: Int) : PopupBottomSheetEffect

    class NavigateWithAction(
        val action: String,
        val actionType: String?,
    ) : PopupBottomSheetEffect
}
