/*
 * Request body that sends a single non-null IIN under the key iin.
 */
package kz.zalvafen.mobile.number.impl.data.model

import com.google.gson.annotations.SerializedName

data class IinRequestApiModel (
    @SerializedName("iin")
    val iin: String
)
