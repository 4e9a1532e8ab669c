/*
 * Gson model pairing a numeric amount with a localized unit, which also sets the unlimited flag.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ResourceSizeApiModel(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("ext")
    val ext: TextApiModel?
)
