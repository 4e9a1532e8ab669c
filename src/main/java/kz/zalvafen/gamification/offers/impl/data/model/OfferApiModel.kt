/*
 * Gson fills this from one offer's JSON object, with a nested tag and a list of statuses; a key
 * missing from the response leaves its nullable property null.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Three properties differ from their JSON keys: bannerUrl becomes bannerImg, icon becomes iconUrl
 * and statuses becomes status.
 */
internal data class OfferApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("tag")
    val tag: TagApiModel?,
    @SerializedName("bannerUrl")
    val bannerImg: String?,
    @SerializedName("icon")
    val iconUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("partnerIcon")
    val partnerIcon: String?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("statuses")
    val status: List<PersonalOfferStatusApiModel>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("expiredDate")
    val expiredDate: String?,
    @SerializedName("oldPrice")
    val oldPrice: String?,
    @SerializedName("newPrice")
    val newPrice: String?,
    @SerializedName("chargePeriod")
    val chargePeriod: String?
)
