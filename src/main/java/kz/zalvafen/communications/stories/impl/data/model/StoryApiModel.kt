/*
 * Payload for a single story read by Gson, in which every field is nullable because the JSON may
 * omit it. The buttons object holds the story's action type, title and action, and position
 * arrives as a nullable Boolean.
 */
package kz.zalvafen.communications.stories.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

@Keep
data class StoryApiModel (
    @SerializedName("badge") val badge: BadgeApiModel?,
    @SerializedName("body") val body: String?,
    @SerializedName("buttons") val buttons: ButtonApiModel?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("disclaimer") val disclaimer: String?,
    @SerializedName("position") val position: Boolean?,
    @SerializedName("offerId") val offerId: Int?,
)
