/*
 * Gson shape of a sheet with title, subtitle and buttons; each field is nullable, so a missing key
 * leaves null.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class BottomSheetApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
