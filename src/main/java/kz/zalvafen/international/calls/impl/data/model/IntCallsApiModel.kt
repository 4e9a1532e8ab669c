/*
 * Describes the JSON shape read by Gson, with each key fixed by SerializedName. Every property and
 * list element is nullable because the JSON may omit or null any of them, and the mapper supplies
 * the defaults.
 */
package kz.zalvafen.international.calls.impl.data.model

import com.google.gson.annotations.SerializedName

internal class IntCallsApiModel(
    @SerializedName("banner") val banner: Banner?,
    @SerializedName("countries") val countries: List<Country?>?,
    @SerializedName("popularCountries") val popularCountries: List<Country?>?,
    @SerializedName("filter") val filter: Filter?,
    @SerializedName("url") val url: String?
) {
    class Country(
        @SerializedName("icon") val icon: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("price") val price: String?
    )

    class Banner(
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("billingId") val billingId: String?
    )

    /**
     * A null filter maps to a null domain filter. A filter whose discountPrices is null maps to a
     * filter with an empty list. The mapper keeps these two cases apart.
     */
    class Filter(
        @SerializedName("discountPrices") val discountPrices: List<DiscountPrices?>?
    )

    class DiscountPrices(
        @SerializedName("code") val code: String?,
        @SerializedName("value") val value: String?
    )
}
