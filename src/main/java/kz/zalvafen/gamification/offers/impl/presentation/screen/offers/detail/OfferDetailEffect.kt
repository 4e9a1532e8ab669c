/*
 * Lists the one-off effects the offer detail screen can emit: going back, closing, snackbars,
 * copying a promo code, opening browsers, bottom sheets and other screens. Every case is a
 * DebounceEffect through the sealed interface.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusLauncher

internal sealed interface OfferDetailEffect : DebounceEffect {
    /**
     * Data objects get equality by type and a readable toString, and PopBackStack carries no
     * payload.
     */
    data object PopBackStack : OfferDetailEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : OfferDetailEffect

    class CopyPromoCode(val promoCode: String) : OfferDetailEffect
    /**
     * Both flags go to whoever closes the screen, and isFromPopup is false unless set.
     */
    class CloseScreen(
        val withErrorRefresh: Boolean,
        val isFromPopup: Boolean = false
    ) : OfferDetailEffect

    class OpenOfferStatusScreen(val launcher: OfferStatusLauncher) : OfferDetailEffect, DebounceEffect

    class OpenBrowser(val link: String) : OfferDetailEffect

    /**
     * A separate case from OpenBrowser, so the handler can tell the two kinds of browser request
     * apart.
     */
    class OpenInternalBrowser(val url: String) : OfferDetailEffect

    class OpenConfirmationBottomSheet(
        val launcher: BottomSheetLauncher
    ) : OfferDetailEffect

    data object OpenLoyaltyOnboarding: OfferDetailEffect

    data object OpenLoyaltyMain: OfferDetailEffect
    class OpenForYou(val id: Int) : OfferDetailEffect
    class OpenBlocksBottomSheetScreen(
        val title: String,
        val description: String
    ) : OfferDetailEffect, DebounceEffect
}
