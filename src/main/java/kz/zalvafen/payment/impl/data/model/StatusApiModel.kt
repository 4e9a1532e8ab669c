/*
 * Gson mapping of a status object: a numeric id plus two TextApiModel texts, all nullable.
 */
package kz.zalvafen.payment.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class StatusApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: TextApiModel?,
    @SerializedName("clientName") val clientName: TextApiModel?,
)
