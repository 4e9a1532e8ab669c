/*
 * Gson shape of a status response: order id, a status string, a page code, an optional bottom
 * sheet and a screen. The screen reuses the tabs and buttons layout of other screens, and its body
 * adds title, subtitle, icon URL and an integer timer.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class StatusApiModel(
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("status") val type: String?,
    @SerializedName("screen") val screen: ScreenApiModel?,
    @SerializedName("bottomsheet") val bottomSheet: BottomSheetApiModel?,
    @SerializedName("pageCode") val pageCode: String?
) {
    class ScreenApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("tabs") val tabs: List<TabApiModel>?,
        @SerializedName("body") val body: BodyApiModel?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?
    ) {
        class BodyApiModel(
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("iconUrl") val iconUrl: String?,
            @SerializedName("timer") val timer: Int?
        )
    }
}
