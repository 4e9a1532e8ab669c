/*
 * Gson shape holding one nullable integer read from the retryAfter key.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal class OtpApiModel(
    @SerializedName("retryAfter") val retryAfter: Int?
)
