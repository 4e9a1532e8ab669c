/*
 * Copies the popup held by the launcher into screen state once, then turns button and text-link
 * clicks into one-shot effects. State and effect handling is delegated to ChannelScreenController,
 * so this class only calls setState and setEffectSafely.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import androidx.lifecycle.ViewModel
import kz.zalvafen.communication.popup.api.domain.analytics.PopupAnalytics
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetAction.OnButtonClicked
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetAction.OnTextLinkClicked
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetEffect.ClosePopup
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetEffect.NavigateWithAction
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetEffect.OpenBrowser
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetEffect.ShowOffer
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class PopupBottomSheetViewModel(
    private val popupAnalytics: PopupAnalytics,
    private val launcher: PopupLauncher
) : ViewModel(),
    ScreenController<PopupBottomSheetAction, PopupBottomSheetUiState, PopupBottomSheetEffect> by ChannelScreenController(
        initialState = PopupBottomSheetUiState()
    ) {

    /**
     * getPopup runs only here, so the state reflects launcher.popup as it is when the ViewModel is
     * created.
     */
    init {
        getPopup()
    }

    override fun action(action: PopupBottomSheetAction) {
        when (action) {
            is OnButtonClicked -> onButtonClicked(action)
            is OnTextLinkClicked -> onTextLinkClicked(action)
        }
    }

    private fun getPopup() {
        // If launcher.popup is null, every field becomes null, and textLinkType loses its
        // "UNKNOWN" default. The text-link fields come from popupBodyDetails: textLink fills the
        // placeholder text and link fills the target.
        val popupDvo = PopupBottomSheetUiState(
            slug = launcher.popup?.slug,
            title = launcher.popup?.title,
            description = launcher.popup?.description,
            banner = launcher.popup?.banner,
            primaryButton = launcher.popup?.primaryButton,
            secondaryButton = launcher.popup?.secondaryButton,
            textLinkPlaceholder = launcher.popup?.popupBodyDetails?.textLink,
            textLink = launcher.popup?.popupBodyDetails?.link,
            textLinkType = launcher.popup?.popupBodyDetails?.type
        )
        setState(popupDvo)
    }

    private fun onButtonClicked(popupButtonClicked: OnButtonClicked) {
        with(popupButtonClicked) {
            // An offer on the popup overrides the button's own action. For example, offerId 42
            // emits ShowOffer(42) and skips analytics and navigation, whichever button was
            // pressed.
            val offerId = launcher.popup?.offerId
            if (offerId != null) {
                setEffectSafely(ShowOffer(offerId))
            } else {
                // Analytics is logged only on the path without an offer, with the slug sent as
                // code.
                popupAnalytics.onPopupButtonClicked(
                    code = slug,
                    name = buttonName,
                    isPrimaryButton = isPrimaryButton
                )
                // An actionType of "UNKNOWN" closes the popup; any other actionType navigates,
                // passing action and actionType.
                setEffectSafely(
                    when (actionType) {
                        "UNKNOWN" -> ClosePopup
                        else -> NavigateWithAction(action, actionType)
                    }
                )
            }
        }
    }

    private fun onTextLinkClicked(popupButtonClicked: OnTextLinkClicked) {
        with(popupButtonClicked) {
            // "UNKNOWN" closes the popup, "WEB" opens link in a browser, and any other type
            // navigates with link and type; no analytics is logged for text links.
            setEffectSafely(
                when (type) {
                    "UNKNOWN" -> ClosePopup
                    "WEB" -> OpenBrowser(link)
                    else -> NavigateWithAction(link, type)
                }
            )
        }
    }
}
