/*
 * Lists each event the success screen sends to its handler; button, extra-action and switcher
 * events carry their source item.
 */
package kz.zalvafen.success.impl.presentation.screen.success

import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import kz.zalvafen.success.api.presentation.screen.success.model.SuccessButtonDvo

sealed interface SuccessAction {
    class OnPrimaryButtonClicked(val button: SuccessButtonDvo) : SuccessAction
    class OnSecondaryButtonClicked(val button: SuccessButtonDvo) : SuccessAction
    class OnExtraActionClicked(val action: ExtraActionDvo) : SuccessAction
    class OnSwitcherChecked(val action: ExtraActionDvo, val isChecked: Boolean) : SuccessAction

    /**
     * Events without data are data objects, so each is one instance that prints by name.
     */
    data object OnBannerClicked : SuccessAction
    data object OnBannerCloseClicked : SuccessAction
    data object OnBackPressed : SuccessAction
}
