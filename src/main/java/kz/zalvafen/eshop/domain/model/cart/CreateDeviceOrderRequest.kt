/*
 * Device-order parameters; tariffId, giftId and isScoring have defaults, but deeplinkMetadata must
 * always be passed, even as null.
 */
package kz.zalvafen.eshop.domain.model.cart

import kz.zalvafen.mobile.number.api.domain.model.DeeplinkMetadata

data class CreateDeviceOrderRequest(
    val phoneNumber: String,
    val isTariffIncluded: Boolean,
    val tariffId: Int? = null,
    val giftId: Int? = null,
    val deeplinkMetadata: DeeplinkMetadata?,
    val isScoring: Boolean = false
)
