/*
 * Wraps the nullable branch string nested inside SelfPickupDeliveryApiModelRequest.
 */
package kz.zalvafen.delivery.api.domain.model.delivery

data class SelfPickupRequestModel(
    val branch: String?
)
