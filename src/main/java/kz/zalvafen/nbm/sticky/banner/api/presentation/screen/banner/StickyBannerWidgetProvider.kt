/*
 * Composable contract that renders a banner and reports close and action taps through the two
 * callbacks.
 */
package kz.zalvafen.nbm.sticky.banner.api.presentation.screen.banner

import androidx.compose.runtime.Composable

import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner

interface StickyBannerWidgetProvider {
    @Composable
    operator fun invoke(
        onClose: () -> Unit,
        onAction: () -> Unit,
        banner: StickyBanner,
    )
}
