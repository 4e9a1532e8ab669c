/*
 * Only contactPhone must be given; others default to false, null and null.
 */
package kz.zalvafen.mobile.number.api.domain.model

data class MobileNumbersOrder(
    val contactPhone: String?,
    val isTokenNeeded: Boolean = false,
    val isNumberActivationTypeTariff: Boolean? = null,
    val deeplinkMetadata: DeeplinkMetadata? = null
)
