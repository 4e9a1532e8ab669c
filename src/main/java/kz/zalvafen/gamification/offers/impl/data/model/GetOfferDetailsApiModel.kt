/*
 * Holds the parsed response for a single offer's details, read by Gson through the SerializedName
 * keys. Nested models carry the content blocks, expiry info, price, status list, loyalty data,
 * buttons and the confirmation bottom sheet. Every property is nullable, so a key missing from the
 * JSON becomes null instead of failing the parse.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property's Kotlin type must match its JSON value, for example offerId as a number and
 * timestamp as a string. Otherwise Gson throws on parse rather than returning null.
 */
internal data class GetOfferDetailsApiModel(
    @SerializedName("banner") val banner: String?,
    @SerializedName("blocks") val blocks: List<OfferDetailsBlockApiModel>?,
    @SerializedName("connected") val connected: Boolean?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("expiryDateInfo") val expiryDateInfo: ExpiryDateInfoApiModel?,
    @SerializedName("headerName") val headerName: String?,
    @SerializedName("offerId") val offerId: Int?,
    @SerializedName("partnerIcon") val partnerIcon: String?,
    @SerializedName("partnerLink") val partnerLink: String?,
    @SerializedName("price") val price: PriceApiModel?,
    @SerializedName("promocode") val promocode: String?,
    @SerializedName("status") val status: List<StatusApiModel>?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("chargePeriod") val chargePeriod: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("offerToken") val offerToken: String?,
    @SerializedName("loyalty") val loyalty: OfferDetailsLoyaltyApiModel?,
    @SerializedName("buttons") val buttons: List<OfferDetailsButtonApiModel>?,
    @SerializedName("bottomSheet") val bottomSheet: ConfirmationBottomSheetApiModel?,
)
