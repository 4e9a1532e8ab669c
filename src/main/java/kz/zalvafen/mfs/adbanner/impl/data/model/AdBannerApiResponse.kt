/*
 * Gson model of the banner JSON. Every property is nullable because any key may be absent or null,
 * and the mapper layer supplies the defaults. The nested classes describe the action, block and
 * condition objects.
 */
package kz.zalvafen.mfs.adbanner.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from the property names: "blocks" and "steps" each bind one object, not a
 * list, and "type" fills descriptionType.
 */
internal data class AdBannerApiResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("action")
    val action: ActionApiModel?,
    @SerializedName("blocks")
    val block: BlockApiModel?,
    @SerializedName("steps")
    val step: BlockApiModel?,
    @SerializedName("urlType")
    val urlType: String?,
    @SerializedName("type")
    val descriptionType: String?,
    @SerializedName("isPromo")
    val isPromo: Boolean?,
    @SerializedName("promoCode")
    val promoCode: String?,
    @SerializedName("promoDescription")
    val promoDescription: String?,
) {

    internal data class ActionApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("url")
        val url: String?,
    )

    /**
     * Shared by both blocks and steps; conditions may be null, and so may its elements.
     */
    internal data class BlockApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("conditions")
        val conditions: List<ConditionApiModel?>?,
    )

    /**
     * The JSON key "subtitle" fills subTitle.
     */
    internal data class ConditionApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subTitle: String?,
        @SerializedName("icon")
        val icon: String?,
    )
}
