/*
 * Immutable pair of a nullable code and a non-null string value.
 */
package kz.zalvafen.international.calls.api.domain.model

data class DiscountPrice(
    val code: String?,
    val value: String
)
