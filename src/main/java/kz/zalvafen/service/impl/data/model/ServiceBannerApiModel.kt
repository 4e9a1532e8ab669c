/*
 * Maps one banner object from the JSON using the keys named by SerializedName, with every field
 * nullable. Unlike the other service models, its buttons use ButtonApiModel from the core module.
 * The banner's own tap target sits in the nested BannerAction.
 */
package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * A banner of the services screen; the lowest priority is shown.
 */
internal class ServiceBannerApiModel(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("bannerAction")
    val bannerAction: BannerAction?,
    @SerializedName("isRoaming")
    val isRoaming: Boolean?
) {
    /**
     * Both the target and its type arrive as separate nullable strings.
     */
    internal class BannerAction(
        @SerializedName("action")
        val action: String?,
        @SerializedName("actionType")
        val actionType: String?
    )
}
