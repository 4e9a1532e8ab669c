/*
 * Mute periods, each carrying a fixed Int duration value.
 */
package kz.zalvafen.notifications.pushes.domain.model

enum class MuteNotificationDuration(val duration: Int){
    /**
     * WEEK is computed as 86400 * 7 = 604800.
     */
    DAY(86400), WEEK(86400 * 7), MONTH(2629746)
}
