/*
 * Gson model of a single offer as the server sends it: ids, connect URL and token, display texts
 * and prices, tags, icons, resources, buttons, a confirmation sheet and terms. Every field is
 * nullable, and the repository passes this model to a mapper for conversion.
 */
package kz.zalvafen.obm.offer.impl.data.model.offer

import com.google.gson.annotations.SerializedName
import kz.zalvafen.obm.offer.impl.data.model.common.ConfirmationBottomSheetApiModel
import kz.zalvafen.obm.offer.impl.data.model.common.OfferButtonApiModel

/**
 * Two fields accept a second key: id also reads "campaignId" and tags also reads "middleTags"; if
 * both keys appear, Gson keeps the later one. Some properties differ from their keys, e.g.
 * resources comes from "offerResources" and terms from "termsLink".
 */
internal class OfferApiModel(
    @SerializedName(value = "id", alternate = ["campaignId"]) val id: Int?,
    @SerializedName("connectOfferUrl") val connectOfferUrl: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("highlight") val highlight: HighlightApiModel?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("oldPrice") val oldPrice: String?,
    @SerializedName("newPrice") val newPrice: String?,
    @SerializedName("chargePeriod") val chargePeriod: String?,
    @SerializedName(value = "tags", alternate = ["middleTags"]) val tags: List<TagApiModel>?,
    @SerializedName("bottomTags") val bottomTags: List<TagApiModel>?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("icons") val icons: List<IconApiModel>?,
    @SerializedName("offerResources") val resources: List<ResourceApiModel>?,
    @SerializedName("promoText") val promoText: String?,
    @SerializedName("buttons") val buttons: List<OfferButtonApiModel>?,
    @SerializedName("confirmationBottomSheet") val confirmationBottomSheet: ConfirmationBottomSheetApiModel?,
    @SerializedName("termsLink") val terms: TermsApiModel?,
)
