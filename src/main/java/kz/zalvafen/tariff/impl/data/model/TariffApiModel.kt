/*
 * Holds one tariff as Gson reads it from JSON, binding each property to its JSON key through
 * SerializedName, with nested objects for terms, resources, badges and details.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * Every property is nullable because Gson leaves a key that is missing from the JSON as null, so
 * callers must check each one before use.
 */
data class TariffApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: TextApiModel?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("period")
    val period: Int?,
    @SerializedName("terms")
    val termsOfService: TermsOfServiceApiModel?,
    @SerializedName("enabled")
    val isEnabled: Boolean?,
    @SerializedName("isRecommended")
    val isRecommended: Boolean?,
    @SerializedName("resources")
    val resources: ResourcesApiModel?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("paymentPeriod")
    val paymentPeriod: Int?,
    @SerializedName("periodLabel")
    val periodLabel: String?,
    @SerializedName("badges")
    val badges: List<TariffBadgeApiModel>?,
    @SerializedName("details")
    val details: DetailsApiModel?
)
