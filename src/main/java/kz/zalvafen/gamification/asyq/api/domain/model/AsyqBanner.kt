/*
 * A banner holds an optional title and a required banner string.
 */
package kz.zalvafen.gamification.asyq.api.domain.model

data class AsyqBanner(
    val title: String?,
    val banner: String
)
