/*
 * Gson writes this request as a single JSON field, serviceCode, which cannot be null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.access

import com.google.gson.annotations.SerializedName

data class CheckAccessApiRequest(
    @SerializedName("serviceCode")
    val serviceCode: String
)
