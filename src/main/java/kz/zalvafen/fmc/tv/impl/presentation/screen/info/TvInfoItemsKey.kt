/*
 * Turns a lazy-list index into the key that the key function yields for that channel.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvChannelDvo

private class TvInfoItemsKey(private val key: (TvChannelDvo) -> Any, private val items: List<TvChannelDvo>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
