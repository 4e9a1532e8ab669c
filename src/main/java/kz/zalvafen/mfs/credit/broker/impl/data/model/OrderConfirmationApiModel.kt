/*
 * Gson shape of a confirmation response: a nullable integer timer beside a screen with title,
 * subtitle and icon URL strings; any missing key stays null.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal class OrderConfirmationApiModel(
    @SerializedName("timer") val timer: Int?,
    @SerializedName("screen") val screen: ScreenApiModel?
) {
    internal class ScreenApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("iconUrl") val iconUrl: String?
    )
}
