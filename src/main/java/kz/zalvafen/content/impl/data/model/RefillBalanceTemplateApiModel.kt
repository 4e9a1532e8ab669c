/*
 * Gson reads an icon, title, subtitle and buttons into this class, and any of them may be null. It
 * is a plain class rather than a data class, so instances compare by reference.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

class RefillBalanceTemplateApiModel(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: TextApiModel?,
    @SerializedName("subtitle")
    val subtitle: TextApiModel?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
