/*
 * Immutable value for an identification result, compared by all five properties.
 */
package kz.zalvafen.identification.api.domain.model

data class Identity(
    val identified: Boolean,
    val url: String,
    val title: String,
    val subtitle: String,
    val limit: Int
) {
}
