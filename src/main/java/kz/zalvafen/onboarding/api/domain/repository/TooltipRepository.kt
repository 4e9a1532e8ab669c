/*
 * Writes and reads flags, kept per key, that record whether a tooltip was shown.
 */
package kz.zalvafen.onboarding.api.domain.repository

interface TooltipRepository {
    fun setTooltipShown(key: String, isShown: Boolean)

    fun isTooltipShown(key: String, defaultValue: Boolean = false): Boolean
}
