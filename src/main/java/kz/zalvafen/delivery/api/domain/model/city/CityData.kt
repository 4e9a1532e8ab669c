package kz.zalvafen.delivery.api.domain.model.city

/**
 * A city that the shop delivers to. The counts and availability flags are optional and default to
 * none.
 */
data class CityData(
    val id: Int,
    val name: String,
    val centersCount: Int = 0,
    val isPickupAvailable: Boolean = false,
    val isDeliveryAvailable: Boolean = false,
)
