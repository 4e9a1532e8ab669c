package kz.zalvafen.delivery.api.domain.model.delivery

/**
 * Courier delivery request that combines an integer type, userMSISDN and an AddressData.
 */
data class DeliveryByCourierApiModelRequest(
    val type: Int,
    val userMSISDN: String,
    val delivery: AddressData
)
