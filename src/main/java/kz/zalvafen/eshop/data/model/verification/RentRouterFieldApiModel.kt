/*
 * Describes one input inside RentRouterContentApiModel, with all four values nullable because Gson
 * may leave them unset.
 */
package kz.zalvafen.eshop.data.model.verification

import com.google.gson.annotations.SerializedName

class RentRouterFieldApiModel constructor(
    @SerializedName("code")
    val code: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("placeholder")
    val placeholder: String?
)
