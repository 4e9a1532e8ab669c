/*
 * Gson model of one number-details input field with its texts, icon and selectable options.
 * maxLength is a boxed Int, so a missing key gives null, not zero.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName

data class NumberDetailsInputApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("maxLength") val maxLength: Int?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("options") val options: List<InputOptionApiModel?>?,
)
