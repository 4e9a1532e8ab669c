/*
 * Gson-mapped shape of one city record with a nested attribute object. Every field is nullable, so
 * missing or null JSON keys become null instead of failing.
 */
package kz.zalvafen.geolocation.impl.data.model

import com.google.gson.annotations.SerializedName

data class CityApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("attribute") val attribute: CityAttributeApiModel?
) {
    /**
     * Nested object read from the JSON key attribute; it is null when that key is absent.
     */
    data class CityAttributeApiModel(
        @SerializedName("extId") val extId: String?,
        @SerializedName("extCode") val extCode: String?,
        @SerializedName("isActive") val isActive: Boolean?,
        @SerializedName("sort") val sort: Int?
    )
}
