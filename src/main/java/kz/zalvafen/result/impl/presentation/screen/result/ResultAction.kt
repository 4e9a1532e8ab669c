/*
 * Lists the events the result screen can raise as a sealed interface, so a handler using when must
 * cover every case. Chevron, switcher and both button clicks carry the clicked model, and OnResult
 * carries an untyped Any value.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo

internal sealed interface ResultAction {
    class OnResult(
        val result: Any,
    ) : ResultAction

    class OnChevronClicked(
        val chevronDvo: ChevronDvo,
    ) : ResultAction

    class OnSwitcherChecked(
        val action: SwitcherDvo,
    ) : ResultAction

    class OnPrimaryButtonClicked(
        val button: ButtonDvo.MainButton,
    ) : ResultAction

    class OnSecondaryButtonClicked(
        val button: ButtonDvo.MainButton,
    ) : ResultAction

    /**
     * Back, banner click and banner close need no data, so each is a single data object.
     */
    data object OnBackPressed : ResultAction

    data object OnBannerClicked : ResultAction

    data object OnBannerCloseClicked : ResultAction
}
