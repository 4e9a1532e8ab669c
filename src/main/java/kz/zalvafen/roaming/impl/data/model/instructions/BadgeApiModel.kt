/*
 * A badge of an instruction step, filled by Gson; an absent JSON key leaves its field null.
 */
package kz.zalvafen.roaming.impl.data.model.instructions

import com.google.gson.annotations.SerializedName

class BadgeApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("icon") val icon: String?,
)
