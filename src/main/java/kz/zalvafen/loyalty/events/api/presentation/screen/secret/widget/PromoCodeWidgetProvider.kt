/*
 * Contract for drawing a composable promo code widget for an event, with caller-supplied click
 * handler, modifier and colors.
 */
package kz.zalvafen.loyalty.events.api.presentation.screen.secret.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kz.zalvafen.loyalty.events.api.domain.model.Event

interface PromoCodeWidgetProvider {
    @Composable
    fun PromoCodeWidget(event: Event, onClick: () -> Unit, modifier: Modifier, color: Color, contentColor: Color)
}
