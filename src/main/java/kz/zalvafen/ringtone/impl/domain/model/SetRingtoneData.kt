/*
 * Immutable record of a code, type and title, each of which may be null.
 */
package kz.zalvafen.ringtone.impl.domain.model

internal data class SetRingtoneData(
    val code: String?,
    val type: String?,
    val title: String?,
)
