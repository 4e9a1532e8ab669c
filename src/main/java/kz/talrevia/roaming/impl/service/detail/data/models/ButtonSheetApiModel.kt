/*
 * Gson-read sheet with a title, a subtitle and buttons; the list and any entry in it may be null.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ButtonSheetApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
)
