/*
 * Holds three nullable sort flags, each null until explicitly assigned.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class Sort(
    var empty: Boolean? = null,
    var sorted: Boolean? = null,
    var unsorted: Boolean? = null
)
