/*
 * Adapts the public PersonalOffersWidgetProvider contract, which is expressed as an invoke method,
 * to the internal PersonalOffersItem composable; OffersModule binds this object to that interface.
 */
package kz.zalvafen.gamification.offers.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.personal.PersonalOffersWidgetProvider
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.personal.PersonalOffersItem

internal object PersonalOffersWidgetProviderImpl : PersonalOffersWidgetProvider {

    @Composable
    override fun invoke(
        item: OfferItem,
        onClick: () -> Unit,
        shape: Shape,
        color: Color
    ) {
        // The generic color argument becomes the item's background colour, and item is passed
        // under the name offer.
        PersonalOffersItem(
            offer = item,
            onClick = onClick,
            shape = shape,
            backgroundColor = color
        )
    }
}
