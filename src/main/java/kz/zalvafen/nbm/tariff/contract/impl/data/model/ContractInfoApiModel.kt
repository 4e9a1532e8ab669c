/*
 * Response model read by Gson for a page made of titled text blocks, buttons and tips. A payload
 * may carry a single tip, a list of tips, both or neither.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class ContractInfoApiModel(
    @SerializedName("pageType")
    val pageType: String?,
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("tip")
    val tip: TipApiModel?,
    @SerializedName("tips")
    val tips: List<TipApiModel>?,
) {
    /**
     * One entry of the content list, in which the title and the description are each optional.
     */
    class Content(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
    )
}
