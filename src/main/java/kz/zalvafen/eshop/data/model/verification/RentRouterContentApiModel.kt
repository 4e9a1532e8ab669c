/*
 * Gson model of a form screen whose inputs come as RentRouterFieldApiModel entries and whose
 * actions come as ButtonApiModel entries.
 */
package kz.zalvafen.eshop.data.model.verification

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class RentRouterContentApiModel constructor(
    @SerializedName("title")
    val title: String?,
    @SerializedName("fields")
    val fields: List<RentRouterFieldApiModel?>?,
    @SerializedName("privacy")
    val privacy: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?
)
