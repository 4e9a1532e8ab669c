/*
 * Adapts the public BannersWidgetProvider contract to the internal BannersWidget composable;
 * OffersModule binds this object to that interface.
 */
package kz.zalvafen.gamification.offers.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner
import kz.zalvafen.gamification.offers.api.presentation.widget.BannersWidgetProvider
import kz.zalvafen.gamification.offers.impl.presentation.widget.BannersWidget as BannersWidgetContent

internal object BannersWidgetProviderImpl : BannersWidgetProvider {
    @Composable
    override fun BannersWidget(
        banners: List<OptionBanner>,
        onClick: (OptionBanner) -> Unit,
        modifier: Modifier
    ) {
        // Wraps the plain List in the core ImmutableList type that the internal widget takes; the
        // click callback and modifier pass through unchanged.
        BannersWidgetContent(
            banners = ImmutableList(banners),
            onClick = onClick,
            modifier = modifier
        )
    }
}
