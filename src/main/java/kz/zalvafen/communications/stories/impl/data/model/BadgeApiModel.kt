/*
 * Badge payload read by Gson, in which either field may arrive null.
 */
package kz.zalvafen.communications.stories.impl.data.model

import com.google.gson.annotations.SerializedName

class BadgeApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
)
