/*
 * Adapts the public GlobalOffersWidgetProvider contract to the internal AllOffersItem composable
 * and forwards every argument unchanged; OffersModule binds this object to that interface.
 */
package kz.zalvafen.gamification.offers.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.global.GlobalOffersWidgetProvider
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.global.AllOffersItem

internal object GlobalOffersWidgetProviderImpl : GlobalOffersWidgetProvider {
    @Composable
    override fun GlobalOffersWidget(
        item: OfferItem,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // The interface calls the offer item, while AllOffersItem names the same value offer.
        AllOffersItem(
            offer = item,
            onClick = onClick,
            modifier = modifier
        )
    }
}
