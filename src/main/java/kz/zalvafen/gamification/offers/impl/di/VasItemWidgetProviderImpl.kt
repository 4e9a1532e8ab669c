/*
 * Adapts the public VasItemWidgetProvider contract to the internal VasItemWidget composable, which
 * is imported under another name so it does not clash with the overriding method of the same name.
 */
package kz.zalvafen.gamification.offers.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.presentation.widget.VasItemWidgetProvider
import kz.zalvafen.gamification.offers.impl.presentation.widget.VasItemWidget as VasItemWidgetContent

internal object VasItemWidgetProviderImpl : VasItemWidgetProvider {
    @Composable
    override fun VasItemWidget(
        item: Vas,
        onClick: () -> Unit,
        modifier: Modifier,
        color: Color
    ) {
        // All four arguments pass through unchanged and under the same names.
        VasItemWidgetContent(
            item = item,
            onClick = onClick,
            modifier = modifier,
            color = color
        )
    }
}
