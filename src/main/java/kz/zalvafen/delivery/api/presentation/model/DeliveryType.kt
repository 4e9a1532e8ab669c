/*
 * Delivery options: store pickup, courier delivery, or none available.
 */
package kz.zalvafen.delivery.api.presentation.model

enum class DeliveryType {
    PICKUP, COURIER, UNAVAILABLE
}
