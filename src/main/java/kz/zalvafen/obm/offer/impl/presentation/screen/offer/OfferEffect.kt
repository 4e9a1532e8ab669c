/*
 * One-off effects for the offer screen: opening a link, showing a bottom sheet through its
 * launcher, or closing the screen.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface OfferEffect : DebounceEffect {
    class OpenLink(val link: String) : OfferEffect
    class OpenBottomSheet(val launcher: BottomSheetLauncher) : OfferEffect
    data object CloseScreen : OfferEffect
}
