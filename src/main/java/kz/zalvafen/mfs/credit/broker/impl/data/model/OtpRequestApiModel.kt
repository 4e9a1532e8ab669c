/*
 * Gson writes otp under the JSON key secret; the value is non-null.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class OtpRequestApiModel(
    @SerializedName("secret") val otp: String
)
