/*
 * Lists the one-off effects of the offers history screen: opening details with an id and toolbar
 * title, closing the screen, or opening the filter bottom sheet, each one a DebounceEffect.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

internal sealed interface OffersHistoryEffect : DebounceEffect {
    class OpenDetailsPage(val id: Int, val toolbarTitle: ResourceText) : OffersHistoryEffect
    object CloseScreen : OffersHistoryEffect
    object OpenFilterBottomSheet : OffersHistoryEffect
}
