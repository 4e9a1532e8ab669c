/*
 * Response model read by Gson for a page with one input, described by its title and prefilled
 * value, plus a list of buttons. Every part may be missing.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class IinDataApiModel(
    @SerializedName("pageType")
    val pageType: String?,
    @SerializedName("input")
    val input: Input?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
) {
    class Input(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?,
    )
}
