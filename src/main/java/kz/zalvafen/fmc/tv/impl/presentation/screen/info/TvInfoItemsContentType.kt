/*
 * Maps a lazy-list index to the content type computed for the channel at that index.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvChannelDvo

private class TvInfoItemsContentType(private val contentType: (TvChannelDvo) -> Any?, private val items: List<TvChannelDvo>) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
