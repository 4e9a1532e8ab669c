/*
 * Renders the channel at a lazy-list index as a TvInfoScreenChannel and hands every row the same
 * onAction callback.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvChannelDvo

private class TvInfoItemContent(private val items: List<TvChannelDvo>,
        private val onAction: (TvInfoAction) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        TvInfoScreenChannel(channel = item, onAction = onAction)
    }
}
