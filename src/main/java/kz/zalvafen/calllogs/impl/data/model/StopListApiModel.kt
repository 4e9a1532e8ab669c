/*
 * Gson model of a stop list: a nullable list of entries, each holding one nullable msisdn.
 */
package kz.zalvafen.calllogs.impl.data.model

import com.google.gson.annotations.SerializedName

data class StopListApiModel(
    @SerializedName("msisdns")
    val msisdns: List<Msisdn>?
) {

    data class Msisdn(
        @SerializedName("msisdn")
        val msisdn: String?
    )

}
