/*
 * Gson-mapped main page of the home internet section: a caption, an optional banner with image,
 * texts and buttons, and a list of service entries. The nested classes are internal like the outer
 * one, and every field is nullable, so a missing JSON key simply leaves null.
 */
package kz.zalvafen.fmc.home.internet.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class MainPageApiModel(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("banner")
    val banner: BannerApiModel?,
    @SerializedName("items")
    val items: List<ServiceApiModel>?
) {

    internal class BannerApiModel(
        @SerializedName("image")
        val image: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )

    /**
     * One service entry: code, texts, iconUrl and an actionType string paired with an action
     * string.
     */
    internal class ServiceApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("actionType")
        val actionType: String?,
        @SerializedName("action")
        val action: String?
    )
}
