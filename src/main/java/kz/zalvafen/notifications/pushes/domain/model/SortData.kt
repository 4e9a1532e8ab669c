/*
 * Mutable holder of three nullable Boolean flags, each null until set.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class SortData(
	var empty: Boolean? = null,
	var sorted: Boolean? = null,
	var unsorted: Boolean? = null
)
