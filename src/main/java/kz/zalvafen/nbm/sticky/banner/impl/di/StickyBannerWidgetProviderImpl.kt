/*
 * Adapts the sticky banner widget to the public provider interface. The composable invoke passes
 * the callbacks and banner item through unchanged. It also adds the operator type, which it
 * resolves from the Koin scope given at construction.
 */
package kz.zalvafen.nbm.sticky.banner.impl.di

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner
import kz.zalvafen.nbm.sticky.banner.api.presentation.screen.banner.StickyBannerWidgetProvider
import kz.zalvafen.nbm.sticky.banner.impl.presentation.screen.banner.StickyBannerWidget
import org.koin.core.scope.Scope

internal class StickyBannerWidgetProviderImpl(
    private val scope: Scope,
) : StickyBannerWidgetProvider {

    @Composable
    override fun invoke(
        onCloseClick: () -> Unit,
        onClick: () -> Unit,
        item: StickyBanner
    ) {
        StickyBannerWidget(
            onCloseClick = onCloseClick,
            onClick = onClick,
            item = item,
            operatorType = scope.get<OperatorType>()
        )
    }
}
