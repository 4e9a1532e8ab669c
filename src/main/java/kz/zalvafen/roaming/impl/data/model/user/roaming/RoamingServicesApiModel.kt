/*
 * Gson model for one roaming service as the JSON sends it: titles, fee labels and values, an
 * action with its arguments, details, resources, a period and a display priority. Nested objects
 * map through their own ApiModel classes.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor Gson can use,
 * and keys missing from the JSON stay null.
 */
data class RoamingServicesApiModel(
    @SerializedName("serviceId") val serviceId: String? = null,
    @SerializedName("categories") val categories: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("actionArgs") val actionArgs: RoamingActionArgsApiModel? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("buttonEnabled") val buttonEnabled: String? = null,
    @SerializedName("linkText") val linkText: String? = null,
    @SerializedName("details") val details: RoamingDetailsApiModel? = null,
    @SerializedName("subscriptionFeeTitle") val subscriptionFeeTitle: String? = null,
    @SerializedName("subscriptionFeeValue") val subscriptionFeeValue: String? = null,
    @SerializedName("connectionFeeTitle") val connectionFeeTitle: String? = null,
    @SerializedName("connectionFeeValue") val connectionFeeValue: String? = null,
    @SerializedName("resources") val resources: List<RoamingServicesResourceApiModel>? = null,
    @SerializedName("period") val period: RoamingPeriodApiModel? = null,
    @SerializedName("displayPriority") val displayPriority: Int? = null,
)
