/*
 * Gson shape of a connection response: a raw status string, which the mapper upper-cases before
 * matching, and content holding two optional bottom sheets.
 */
package kz.zalvafen.ecosystemsub.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class YandexConnectionApiModel(
    @SerializedName("status") val status: String?,
    @SerializedName("content") val content: Content?
) {
    class Content(
        @SerializedName("informBottomSheet") val informBottomSheet: BottomSheetApiModel?,
        @SerializedName("successBottomSheet") val successBottomSheet: BottomSheetApiModel?
    ) {
        /**
         * This sheet is what YandexConnectionApiModelMapper hands to BottomSheetApiModelMapper;
         * its buttons use the shared ButtonApiModel from core.
         */
        class BottomSheetApiModel(
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("imgUrl") val imgUrl: String?,
            @SerializedName("buttons") val buttons: List<ButtonApiModel>?
        )
    }
}
