/*
 * Gson-mapped options, each with routing fields and an optional transfers payload.
 */
package kz.zalvafen.mfs.finance.impl.data.model.main.operations

import com.google.gson.annotations.SerializedName
import kz.zalvafen.transfers.api.data.model.TransfersApiModel

data class OptionWrapperApiModel(
    val options: List<OptionApiModel>?
) {
    /**
     * The "bottomSheet" key fills transfers, typed by the transfers module's model.
     */
    data class OptionApiModel(
        @SerializedName("code")
        val code: String?,

        @SerializedName("path")
        val path: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("type")
        val type: String?,

        @SerializedName("iconUrl")
        val iconUrl: String?,

        @SerializedName("bottomSheet")
        val transfers: TransfersApiModel?
    )
}
