/*
 * Maps a list index to the key that key computes for the ringtone at that index in items.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal class ItemKeyLambda(
    private val key: (item: Ringtone) -> Any, private val items: List<Ringtone>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
