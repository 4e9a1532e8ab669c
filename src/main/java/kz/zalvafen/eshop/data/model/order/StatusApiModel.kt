/*
 * Status read by Gson: a numeric id plus name and clientName TextApiModel values, null whenever a
 * key is missing.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

import kz.zalvafen.libraries.common.data.model.TextApiModel

data class StatusApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: TextApiModel?,
    @SerializedName("clientName")
    val clientName: TextApiModel?,
)
