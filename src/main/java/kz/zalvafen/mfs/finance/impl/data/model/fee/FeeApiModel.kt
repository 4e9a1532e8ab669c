/*
 * Gson model holding a fee read from the JSON key fee, which may be null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.fee

import com.google.gson.annotations.SerializedName

class FeeApiModel(
    @SerializedName("fee")
    val fee: Float?
)
