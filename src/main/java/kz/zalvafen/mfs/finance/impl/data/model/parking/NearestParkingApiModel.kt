/*
 * Gson shape of a nearest-parking response: a nullable list under the "items" key, each entry
 * holding a nullable zone number, distance and price.
 */
package kz.zalvafen.mfs.finance.impl.data.model.parking

import com.google.gson.annotations.SerializedName

data class NearestParkingApiModel(
    @SerializedName("items")
    val parkings: List<ParkingApiModel>?,
) {
    data class ParkingApiModel(
        @SerializedName("zoneNumber")
        val zoneNumber: String?,
        @SerializedName("distance")
        val distance: Int?,
        @SerializedName("price")
        val price: Int?,
    )
}
