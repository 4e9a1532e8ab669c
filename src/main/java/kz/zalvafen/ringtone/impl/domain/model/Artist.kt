/*
 * Immutable artist record with a numeric id, title and image URL, compared by value.
 */
package kz.zalvafen.ringtone.impl.domain.model

internal data class Artist(
    val id: Long,
    val title: String,
    val imageUrl: String,
)
