/*
 * Declares the closed set of inputs this screen reacts to: back and refresh taps, a tap on a given
 * Button, and an intercepted navigation result of any type.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import kz.zalvafen.core.domain.model.button.Button

sealed interface CheckAction {

    object OnBackClick : CheckAction

    object OnRefreshClick : CheckAction

    class OnButtonClick(
        val button: Button
    ) : CheckAction

    /**
     * The result is typed Any, so a handler has to check its runtime type before using it.
     */
    class OnInterceptNavigationResult(
        val result: Any
    ) : CheckAction

}
