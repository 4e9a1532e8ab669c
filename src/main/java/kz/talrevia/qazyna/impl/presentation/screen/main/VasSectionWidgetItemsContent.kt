/*
 * Renders the lazy-list cell at a given index by getting VasItemWidgetProvider from the current
 * Koin scope and calling its VasItemWidget with the entry, a click callback that sends
 * MainAction.OnVasItemClicked and the theme's default base text colour.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.presentation.widget.VasItemWidgetProvider

import org.koin.compose.currentKoinScope

internal class VasSectionWidgetItemsContent(
    private val items: List<Any?>,
    private val onAction: (MainAction) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the entry is null or is not a Vas.
        val item = items[index] as Vas
        val koinScope = currentKoinScope()
        // The provider is looked up again only when the Koin scope changes, not on each
        // recomposition.
        val vasItemWidgetProvider = remember(koinScope) {
            koinScope.get<VasItemWidgetProvider>()
        }
        vasItemWidgetProvider.VasItemWidget(
            item = item,
            onClick = remember(onAction, item) { { onAction(MainAction.OnVasItemClicked(item)) } },
            modifier = Modifier,
            textColor = LocalAppThemeV3.color.textBaseDefault,
        )
    }
}
