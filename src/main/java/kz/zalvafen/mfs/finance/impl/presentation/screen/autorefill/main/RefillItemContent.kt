/*
 * Renders one row of a lazy list: takes items[index] and passes it, the action callback and
 * tab.type to RefillItem, so index must lie within items.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage

@Composable
private fun LazyItemScope.RefillItemContent(
    index: Int,
    items: List<AutoRefillMainPage.Items>,
    tab: AutoRefillMainPage.Tab,
    onAction: (AutoRefillMainPageAction) -> Unit
) {
    RefillItem(
        items[index],
        onAction,
        tab.type
    )
}
