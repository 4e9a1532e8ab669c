/*
 * Passed with a sessionId to addSelfPickUpDeliveryToSimCart, and nests the pickup branch model.
 */
package kz.zalvafen.delivery.api.domain.model.delivery

data class SelfPickupDeliveryApiModelRequest(
    val type: Int,
    val userMSISDN: String,
    val pickup: SelfPickupRequestModel,
)
