/*
 * Contract for a composable that draws a banner with a title. It reports taps on the banner,
 * passing that banner back, separately from taps on its action.
 */
package kz.zalvafen.gamification.asyq.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo

interface AsyqBannerWidgetProvider {

    @Composable
    operator fun invoke(
            banner: AsyqBannerDvo,
            title: String,
            onBannerClick: (AsyqBannerDvo) -> Unit,
            onActionClick: () -> Unit,
            modifier: Modifier,
    )
}
