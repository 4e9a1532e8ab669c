/*
 * Lists the one-shot navigation events the main page emits. Only the card details event carries
 * data, its launcher.
 */
package kz.zalvafen.finance.presentation.main

import kz.zalvafen.mfs.common.launcher.CardDetailsLauncher

internal sealed interface MainPageEffect {
    object OpenBalanceRefillScreen : MainPageEffect
    object OpenCardBenefitsScreen : MainPageEffect
    class OpenCardDetailsScreen(val launcher: CardDetailsLauncher) : MainPageEffect
}
