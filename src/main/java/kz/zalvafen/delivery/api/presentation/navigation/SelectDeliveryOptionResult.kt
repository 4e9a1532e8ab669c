/*
 * Pairs chosen delivery details with an availability flag that defaults to true.
 */
package kz.zalvafen.delivery.api.presentation.navigation

import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo

data class SelectDeliveryOptionResult(
    val deliveryDetails: DeliveryDvo,
    val isDeliveryAvailable: Boolean = true,
)
