/*
 * One-time effects for the select-city screen, each implementing DebounceEffect: a plain close, a
 * close with a navigation result, or a snackbar message.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.delivery.api.presentation.navigation.SelectCityNavigationResult

sealed interface SelectCityEffect : DebounceEffect {

    data object Close : SelectCityEffect

    /**
     * Unlike Close, carries a SelectCityNavigationResult along with the close.
     */
    class CloseWithResult(val result: SelectCityNavigationResult) : SelectCityEffect

    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : SelectCityEffect
}
