/*
 * An icon string and a caption, both nullable, used for SafeApiModel's header and messages.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.safe

import com.google.gson.annotations.SerializedName

data class SafeMessageApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("caption") val caption: String?
)
