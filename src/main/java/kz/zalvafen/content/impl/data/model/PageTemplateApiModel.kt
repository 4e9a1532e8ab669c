/*
 * Models a page template that Gson reads from JSON: rules, a list of components, and display
 * conditions. Each component holds a Configuration, which may hold a list of items. Every property
 * is nullable, so any key missing from the JSON stays null. The @SerializedName values fix the
 * JSON keys, so renaming a Kotlin property leaves the wire format unchanged.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class PageTemplateApiModel(
    @SerializedName("rules")
    val rules: Rules?,
    @SerializedName("components")
    val components: List<Component>?,
    @SerializedName("conditions")
    val conditions: Conditions?
) {
    /**
     * Rules has no fields, so Gson accepts a "rules" object here but keeps none of its keys.
     */
    class Rules
    data class Component(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("component")
        val component: String?,
        @SerializedName("configuration")
        val configuration: Configuration?,
        @SerializedName("description")
        val description: TextApiModel?,
        @SerializedName("image")
        val image: TextApiModel?,
        @SerializedName("extra")
        val extra: TextApiModel?
    ) {
        /**
         * One Configuration type carries text, colour, action, value and item fields, and any
         * subset of them may be present for a given component.
         */
        data class Configuration(
            @SerializedName("show")
            val show: Boolean?,
            @SerializedName("color")
            val color: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("header")
            val header: TextApiModel?,
            @SerializedName("description")
            val description: TextApiModel?,
            @SerializedName("action")
            val action: String?,
            @SerializedName("subtitle")
            val subtitle: TextApiModel?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("offer")
            val offer: TextApiModel?,
            @SerializedName("buttonTitle")
            val buttonTitle: TextApiModel?,
            @SerializedName("items")
            val items: List<ConfigurationListItem>?
        ) {
            /**
             * The JSON key "image" fills the property named link, so this key appears under a
             * different Kotlin name here than in the enclosing classes.
             */
            data class ConfigurationListItem(
                @SerializedName("id")
                val id: String?,
                @SerializedName("image")
                val link: String?,
                @SerializedName("value")
                val value: TextApiModel?,
                @SerializedName("isShown")
                val isShown: Boolean?,
                @SerializedName("title")
                val title: TextApiModel?,
                @SerializedName("description")
                val description: TextApiModel?,
                @SerializedName("extra")
                val extra: TextApiModel?,
                @SerializedName("code")
                val code: String?
            )
        }
    }

    /**
     * Conditions keeps the values entries in the order of the JSON array.
     */
    data class Conditions(
        @SerializedName("header")
        val header: TextApiModel?,
        @SerializedName("values")
        val values: List<TextApiModel>?
    )
}
