/*
 * Immutable ringtone record with a string id, image and melody URLs, and an artist that may be
 * null.
 */
package kz.zalvafen.ringtone.impl.domain.model

internal data class Ringtone(
    val id: String,
    val title: String,
    val imageUrl: String,
    val melodyUrl: String,
    val artist: Artist?,
)
