/*
 * Gson shape whose single nullable url comes from the redirectUrl key.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal class RedirectUrlApiModel(
    @SerializedName("redirectUrl") val url: String?
)
