/*
 * Gson request body for one holder: a required iin, plus an optional fullName sent under the key
 * name.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

data class HolderApiRequestBody(
    @SerializedName("iin")
    val iin: String,
    @SerializedName("name")
    val fullName: String?
)
