/*
 * Models the reply to a service connection call: an optional top-level message plus an optional
 * nested result, whose screen and extra actions reuse models from the result module.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.result.api.data.model.ExtraActionApiModel
import kz.zalvafen.result.api.data.model.ScreenApiModel

data class ServicePlugApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ResultApiModel?
) {
    /**
     * Every field is nullable, so an absent pageCode, screen or extraActions list arrives as null
     * rather than empty.
     */
    data class ResultApiModel(
        @SerializedName("message") val message: String?,
        @SerializedName("pageCode") val pageCode: String?,
        @SerializedName("screen") val screen: ScreenApiModel?,
        @SerializedName("extraActions") val extraActions: List<ExtraActionApiModel>?
    )
}
