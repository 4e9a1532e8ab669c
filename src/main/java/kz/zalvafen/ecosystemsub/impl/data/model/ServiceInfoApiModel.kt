/*
 * Gson shape of a service description: a header with title, subtitle and image, then typed
 * sections whose items carry their own buttons, and a closing list of buttons. Every field except
 * an item's buttons is nullable, and nothing is validated or converted here.
 */
package kz.zalvafen.ecosystemsub.impl.data.model

import com.google.gson.annotations.SerializedName

internal class ServiceInfoApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("sections") val sections: List<Section>?,
    @SerializedName("buttons") val buttons: List<Button>?
) {

    class Section(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("items") val items: List<Item>?
    ) {

        /**
         * Unlike the other fields, buttons is declared non-null, yet Gson fills fields
         * reflectively and does not check Kotlin nullability.
         */
        class Item(
            @SerializedName("imgUrl") val imgUrl: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("iconUrl") val iconUrl: String?,
            @SerializedName("buttons") val buttons: List<Button>
        )
    }

    /**
     * As a data class, Button compares and hashes by all four fields, so two buttons with equal
     * values are equal.
     */
    data class Button(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("actionType") val actionType: String?,
        @SerializedName("action") val action: String?
    )
}
