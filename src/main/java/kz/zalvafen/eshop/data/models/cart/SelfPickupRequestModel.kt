/*
 * Wraps a single nullable branch string in a one-field data class.
 */
package kz.zalvafen.eshop.data.models.cart

data class SelfPickupRequestModel(
        val branch: String?,
)
