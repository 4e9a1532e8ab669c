/*
 * Holds one shared instance of each composable lambda, the loading content and the banner Data
 * content. Both are created once in init and then reused.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults

@Suppress("ktlint:standard:parameter-list-wrapping")
internal object ComposableSingletons {
    val bannerData: @Composable BannerWrapperDefaults.() -> Unit
    val loadingContent: @Composable () -> Unit

    init {
        loadingContent = {
            LoadingContent()
        }
        bannerData = {
            Data()
        }
    }
}
