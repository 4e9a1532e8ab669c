/*
 * Response to setting a ringtone: an optional list of widgets, each carrying nullable code, type
 * and title strings.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class SetRingtoneDataApiModel(
    @SerializedName("widgets")
    val widgets: List<WidgetApiModel>?
) {
    internal class WidgetApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?
    )
}
