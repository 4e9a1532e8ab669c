/*
 * Describes one item of the roaming list as Gson reads it from JSON, combining texts, price,
 * scroll info, conditions, buttons, status, resources and a widget tree. Widgets hold blocks and
 * blocks hold code-value data pairs, nested as classes so they follow the JSON nesting one-to-one.
 * Every field is nullable because Gson leaves absent keys null, and the JSON key buttonSheet fills
 * the bottomSheet property.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.roaming.impl.data.model.common.RoamingBottomSheetApiModel
import kz.zalvafen.roaming.impl.data.model.common.RoamingButtonApiModel

/**
 * API модель item'а в списке роуминга.
 */
data class RoamingDetailsItemApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttonSheet") val bottomSheet: RoamingBottomSheetApiModel?,
    @SerializedName("description") val description: String?,
    @SerializedName("servicePrice") val servicePrice: RoamingServicePriceApiModel?,
    @SerializedName("serviceScrollInfo") val serviceScrollInfo: RoamingServiceScrollInfoApiModel?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("showConditions") val showConditions: RoamingConditionsApiModel?,
    @SerializedName("buttons") val buttons: List<RoamingButtonApiModel>?,
    @SerializedName("statusInfo") val statusInfo: RoamingServiceStatusInfoApiModel?,
    @SerializedName("resources") val resources: List<RoamingServiceResourcesApiModel>?,
    @SerializedName("widgets") val widgets: List<Widget>?,
) {
    /**
     * Type is kept as a raw string; the widget's content sits in its list of blocks.
     */
    class Widget(
        @SerializedName("type") val type: String?,
        @SerializedName("blocks") val blocks: List<Block>?,
    ) {
        /**
         * A block may carry a link, title, icon and list of data pairs, any of which can be null.
         */
        class Block(
            @SerializedName("type") val type: String?,
            @SerializedName("link") val link: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("data") val data: List<Data>?,
            @SerializedName("icon") val icon: String?,
        ) {
            /**
             * One code-value pair, both kept as strings exactly as the JSON sends them.
             */
            class Data(
                @SerializedName("code") val code: String?,
                @SerializedName("value") val value: String?,
            )
        }
    }
}
