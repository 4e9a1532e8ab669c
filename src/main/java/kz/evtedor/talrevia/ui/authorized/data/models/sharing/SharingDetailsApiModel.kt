/*
 * Carries caption, icon, title and description strings plus a nested showConditions object, all
 * nullable; Gson maps each by its @SerializedName key.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingDetailsApiModel(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("showConditions")
    val showConditions: SharingDetailConditionApiModel?
)
