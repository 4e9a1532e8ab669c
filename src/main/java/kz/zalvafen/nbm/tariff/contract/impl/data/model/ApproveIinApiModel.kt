/*
 * Response model read by Gson, with each JSON key bound to the property of the same name. Every
 * field is nullable because any key may be absent.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class ApproveIinApiModel(
    @SerializedName("pageType")
    val pageType: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
)
