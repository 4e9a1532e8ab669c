/*
 * Gson-mapped holder for one nullable subscriberId string read from JSON.
 */
package kz.zalvafen.geolocation.impl.data.model

import com.google.gson.annotations.SerializedName

data class SubscriberIdApiModel(
    @SerializedName("subscriberId") val subscriberId: String?
)
