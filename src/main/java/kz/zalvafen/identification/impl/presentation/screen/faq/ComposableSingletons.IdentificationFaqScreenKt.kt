package kz.zalvafen.identification.impl.presentation.screen.faq

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults

@Suppress("ktlint:standard:parameter-list-wrapping")
internal object ComposableSingletons {
    val lambda2: @Composable BannerWrapperDefaults.() -> Unit
    val lambda1: @Composable () -> Unit

    init {
        lambda1 = {
            LoadingContent()
        }
        lambda2 = {
            Data()
        }
    }
}
