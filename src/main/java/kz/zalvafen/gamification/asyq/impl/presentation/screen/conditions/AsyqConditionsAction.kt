/*
 * Lists the conditions screen's user actions: back navigation and refresh button taps.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

internal sealed interface AsyqConditionsAction {
    data object OnBackClick : AsyqConditionsAction
    data object OnRefreshButtonClick : AsyqConditionsAction
}
