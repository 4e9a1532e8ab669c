/*
 * Gson model of a partner's promo code answer; every field, the list and its elements may be null
 * when keys are missing.
 */
package kz.zalvafen.loyalty.events.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a partner's promo code answer. Only the first "promocodeInfo" entry is mapped.
 */
data class EventPartnerInfoApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("promocode")
    val promocode: String?,
    @SerializedName("partnerLink")
    val partnerLink: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("promoType")
    val promoType: String?,
    @SerializedName("promocodeInfo")
    val promocodeInfo: List<PromoCodeInfo?>?,
) {
    /**
     * One element of the "promocodeInfo" list: a title, subtitle and icon, all nullable.
     */
    data class PromoCodeInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("icon")
        val icon: String?,
    )
}
