/*
 * Gson-bound bottom sheet payload with a title, a subtitle and an optional list of buttons.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvBottomSheetApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("buttons")
    val buttons: List<TvBottomSheetButtonApiModel>?
)
