/*
 * Gson model that serializes msisdn under the JSON key contactMsisdn.
 */
package kz.zalvafen.calllogs.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddToStopListApiModel(
    @SerializedName("contactMsisdn")
    val msisdn: String?
)
