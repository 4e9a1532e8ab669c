/*
 * Defines the closed set of screen effects: going back, a confirmation dialog showing a card mask,
 * an add-card web view for a link, or opening refill choice.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher

sealed class CardEffect {
    data object NavigateBack : CardEffect()
    data class ShowConfirmationDialog(val cardMask: String) : CardEffect()
    data class ShowAddCardWebView(val link: String) : CardEffect()
    data class OpenRefillChooseScreen(val launcher: ChooseRefillLauncher) : CardEffect()
}
