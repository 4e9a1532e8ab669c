/*
 * Request body carrying string-keyed field values for a package price query.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class PackagePriceRequestApiModel(
    @SerializedName("fields")
    val fields: Map<String, String>
)
