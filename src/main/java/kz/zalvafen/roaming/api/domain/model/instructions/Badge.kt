/*
 * Immutable badge value: a required title, with type, code and icon each optional.
 */
package kz.zalvafen.roaming.api.domain.model.instructions

data class Badge(
    val title: String,
    val type: String?,
    val code: String?,
    val icon: String?
)
