/*
 * Response model read by Gson, with the same fields and JSON keys as ApproveIinApiModel. Each
 * field is null when its key is absent.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class CancelIinApiModel(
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
