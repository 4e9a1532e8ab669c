/*
 * Immutable badge value: a required type string and an optional title.
 */
package kz.zalvafen.communications.stories.api.domain.model

data class Badge(
    val type: String,
    val title: String?
)
