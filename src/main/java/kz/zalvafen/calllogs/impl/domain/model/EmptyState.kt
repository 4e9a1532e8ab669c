/*
 * A plain holder of a code, an icon URL, a title and a subtitle.
 */
package kz.zalvafen.calllogs.impl.domain.model

data class EmptyState(
    val code: String,
    val iconUrl: String,
    val subtitle: String,
    val title: String
)
