/*
 * Gson maps JSON into a title and a description, each null when its key is absent.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.conditions

import com.google.gson.annotations.SerializedName

internal data class AsyqConditionsApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
