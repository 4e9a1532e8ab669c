/*
 * User clicks on the main page, modelled as payload-free objects.
 */
package kz.zalvafen.finance.presentation.main

sealed interface MainPageAction {
    object OnOpenCardButtonClicked : MainPageAction
    object OnCardWidgetClicked : MainPageAction
    object OnRefillBalanceButtonClicked : MainPageAction
}
