/*
 * Declares a composable contract that draws one Vas item with a click callback, modifier and title
 * colour.
 */
package kz.zalvafen.gamification.offers.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kz.zalvafen.gamification.offers.api.domain.model.Vas

interface VasItemWidgetProvider {
    /**
     * titleColor comes from the caller, so each call site can tint the title without another
     * implementation.
     */
    @Composable
    fun VasItemWidget(
        vas: Vas,
        onClick: () -> Unit,
        modifier: Modifier,
        titleColor: Color
    )
}
