/*
 * Maps a list index to the content type that contentType gives for the ringtone at that index in
 * items.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal class ItemContentTypeLambda(
    private val contentType: (item: Ringtone) -> Any?, private val items: List<Ringtone>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
