/*
 * Declares a composable contract that renders one OfferItem with a click callback and a modifier;
 * implementations supply the UI.
 */
package kz.zalvafen.gamification.offers.api.presentation.screen.offers.global

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.gamification.offers.api.domain.model.OfferItem

interface GlobalOffersWidgetProvider {
    /**
     * The modifier has no default, so every caller must pass one explicitly.
     */
    @SuppressLint("ComposeComposableModifier")
    @Composable
    fun GlobalOffersWidget(
        offerItem: OfferItem,
        onClick: () -> Unit,
        modifier: Modifier
    )
}
