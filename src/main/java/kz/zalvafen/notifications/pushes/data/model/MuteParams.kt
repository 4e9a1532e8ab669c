/*
 * Requires onMute; duration is null when the caller omits it.
 */
package kz.zalvafen.notifications.pushes.data.model

data class MuteParams(
    val onMute: Boolean,
    val duration: Int? = null,
)
