/*
 * Holds two strings and one Long; equality compares all three.
 */
package kz.zalvafen.mobile.number.api.domain.model

data class DeeplinkMetadata(
    val utmSource: String,
    val utmCampaign: String,
    val utmTimeStamp: Long,
)
