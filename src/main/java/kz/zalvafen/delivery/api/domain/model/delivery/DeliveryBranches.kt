package kz.zalvafen.delivery.api.domain.model.delivery

/**
 * Pairs the delivery availability flag with the self-pickup points.
 */
data class DeliveryBranches(val isEnabledDelivery: Boolean, val pickupPoints: List<SelfPickupPointData>)
