/*
 * Gson-mapped city code, region code and ttl integer; any of them may be null.
 */
package kz.zalvafen.geolocation.impl.data.model

import com.google.gson.annotations.SerializedName

data class RegionApiModel(
    @SerializedName("cityCode") val cityCode: String?,
    @SerializedName("regionCode") val regionCode: String?,
    @SerializedName("ttl") val ttl: Int?
)
