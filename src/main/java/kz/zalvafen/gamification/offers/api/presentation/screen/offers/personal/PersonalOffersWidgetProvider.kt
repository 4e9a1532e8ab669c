/*
 * Declares a composable contract for drawing one OfferItem, with the clip shape and container
 * colour chosen by the caller instead of a Modifier.
 */
package kz.zalvafen.gamification.offers.api.presentation.screen.offers.personal

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import kz.zalvafen.gamification.offers.api.domain.model.OfferItem

interface PersonalOffersWidgetProvider {

    /**
     * As an operator, invoke lets callers use a provider instance like a function, e.g.
     * provider(item, onClick, shape, color).
     */
    @SuppressLint("ComposeComposableModifier")
    @Composable
    operator fun invoke(
        offerItem: OfferItem,
        onClick: () -> Unit,
        clipShape: Shape,
        containerColor: Color
    )
}
