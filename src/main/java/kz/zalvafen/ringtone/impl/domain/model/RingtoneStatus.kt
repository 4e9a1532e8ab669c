/*
 * Immutable pair of a connection status string and a link, compared by value.
 */
package kz.zalvafen.ringtone.impl.domain.model

internal data class RingtoneStatus(
    val connectionStatus: String,
    val link: String
)
