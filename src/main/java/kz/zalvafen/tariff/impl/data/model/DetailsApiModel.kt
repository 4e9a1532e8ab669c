/*
 * Gson model whose contract flag becomes Tariff.isContract, with false as the default.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class DetailsApiModel(
    @SerializedName("contract")
    val contract: Boolean?
)
