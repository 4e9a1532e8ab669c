/*
 * A card record whose three string fields all default to String.empty, so Card() can be built with
 * no arguments.
 */
package kz.zalvafen.mfs.common.domain.model.card

import kz.zalvafen.core.domain.util.ext.empty

data class Card(
    val id: String = String.empty,
    val cardMask: String = String.empty,
    val imageLink: String = String.empty,
) {
    companion object {
        const val SHORT_MASK_LENGTH = 4
        const val CARD_CHUNK_SIZE = 4
    }
}
