/*
 * Holds a vlink and callback URL parsed by Gson; both are nullable.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName

class VLinkApiModel(
    @SerializedName("vlink") val vlink: String?,
    @SerializedName("callbackUrl") val callbackUrl: String?,
)
