/*
 * Contract for a composable, called like a function, that receives a Banner plus callbacks for
 * clicks on the banner and on its button.
 */
package kz.zalvafen.result.api.presentation.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.result.api.domain.model.Banner

interface BannerWidgetProvider {

    @Composable
    operator fun invoke(
        banner: Banner,
        onBannerClick: (Banner) -> Unit,
        onButtonClick: () -> Unit,
    )
}
