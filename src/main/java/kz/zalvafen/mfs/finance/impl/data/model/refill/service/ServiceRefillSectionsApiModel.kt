/*
 * Describes, for Gson, the JSON of a service refill response: a title, sections that each group
 * services, a message and a suggestion. The nested classes mirror the JSON nesting. Every field is
 * nullable, so a missing key gives null rather than a parse error.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.service

import com.google.gson.annotations.SerializedName

data class ServiceRefillSectionsApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sections")
    val sections: List<SectionApiModel>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("suggestion")
    val suggestion: SuggestionApiModel?
) {
    data class SectionApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("services")
        val services: List<ServiceApiModel>?
    )


    /**
     * The price property is filled from the JSON key amount. Both price and nextPaymentAt stay raw
     * strings and are not parsed here.
     */
    data class ServiceApiModel(
        @SerializedName("serviceId")
        val serviceId: Int?,
        @SerializedName("subscriptionId")
        val subscriptionId: String?,
        @SerializedName("isAutopayEnabled")
        val isAutopayEnabled: Boolean?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("amount")
        val price: String?,
        @SerializedName("nextPaymentAt")
        val nextPaymentAt: String?
    )

    data class SuggestionApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("action")
        val action: String?
    )
}
