/*
 * Adapts the events module's promo code widget composable to the PromoCodeWidgetProvider
 * interface, so callers that hold only the provider can render the widget. It forwards all five
 * arguments unchanged and keeps no state.
 */
package kz.zalvafen.loyalty.events.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.widget.PromoCodeWidgetProvider
import kz.zalvafen.loyalty.events.impl.presentation.screen.secret.widget.PromoCodeWidget as PromoCodeWidgetContent

/**
 * As an object it is a single instance shared by every lookup, and it has no fields to share.
 */
internal object EventModulePromoCodeWidgetProvider : PromoCodeWidgetProvider {
    @Composable
    override fun PromoCodeWidget(
        promocode: Event,
        onClick: () -> Unit,
        modifier: Modifier,
        backgroundColor: Color,
        textColor: Color,
    ) {
        // Delegates to the widget implementation; aliased so the call does not resolve to this member.
        PromoCodeWidgetContent(
            promocode,
            onClick,
            modifier,
            backgroundColor,
            textColor,
        )
    }
}
