/*
 * Implements the promo banner widget contract by passing every argument unchanged to a
 * package-level composable of the same name.
 */
package kz.zalvafen.mfs.promobanner.impl.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.mfs.promobanner.api.presentation.PromoBannerWidgetWrapper

class DefaultPromoBannerWidgetWrapper : PromoBannerWidgetWrapper {
    /**
     * The call is fully qualified because a bare name would resolve to this member override and
     * recurse endlessly.
     */
    @Composable
    override fun PromoBannerWidget(
        banner: PromoBanner?,
        isVisible: Boolean,
        modifier: Modifier,
        onClick: (PromoBanner) -> Unit,
    ) = kz.zalvafen.mfs.promobanner.impl.presentation.widget.PromoBannerWidget(banner, isVisible, modifier, onClick)
}
