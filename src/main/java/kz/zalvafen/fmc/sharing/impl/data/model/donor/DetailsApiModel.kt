/*
 * Gson model of a details object; the conditions URL sits one level down, under the url key of the
 * nested showConditions object.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class DetailsApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("showConditions") val showConditions: ShowConditionsApiModel?,
) {
    data class ShowConditionsApiModel(
        @SerializedName("url") val url: String?,
    )
}
