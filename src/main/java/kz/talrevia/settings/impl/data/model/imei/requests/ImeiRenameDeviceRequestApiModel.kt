/*
 * Bundles msisdn, imei and a name, and Gson writes each property under the JSON key given in its
 * annotation.
 */
package kz.talrevia.settings.impl.data.model.imei.requests

import com.google.gson.annotations.SerializedName

data class ImeiRenameDeviceRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("name")
    val name: String
)
