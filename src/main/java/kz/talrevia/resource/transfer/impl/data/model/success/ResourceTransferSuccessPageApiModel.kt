/*
 * Top-level Gson model for the success page, pairing optional success info with the optional
 * CancelInfoApiModel; either part can be null.
 */
package kz.talrevia.resource.transfer.impl.data.model.success

import com.google.gson.annotations.SerializedName
import kz.zalvafen.success.api.data.model.ExtraActionApiModel
import kz.zalvafen.success.api.data.model.ScreenApiModel

data class ResourceTransferSuccessPageApiModel(
    @SerializedName("successInfo") val successInfo: SuccessInfo?,
    @SerializedName("cancelInfo") val cancelInfo: CancelInfoApiModel?
) {
    /**
     * The success section reuses the shared ScreenApiModel and ExtraActionApiModel types, and
     * pageCode, screen and the extra actions are each nullable.
     */
    data class SuccessInfo(
        @SerializedName("pageCode") val pageCode: String?,
        @SerializedName("screen") val screen: ScreenApiModel?,
        @SerializedName("extraActions") val extraActions: List<ExtraActionApiModel>?
    )
}
