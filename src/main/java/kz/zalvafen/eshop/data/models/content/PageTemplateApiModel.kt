/*
 * Describes a page layout read by Gson: a rules object and a list of components, each with an id,
 * a component name string and a flat configuration of optional display fields.
 */
package kz.zalvafen.eshop.data.models.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageTemplateApiModel(
    @SerializedName("rules")
    val rules: Rules?,
    @SerializedName("components")
    val components: List<Component>?
) {

    /**
     * Rules declares no fields, so Gson reads a JSON rules object into an empty instance and
     * discards its contents.
     */
    @Keep
    class Rules

    @Keep
    data class Component(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("component")
        val component: String?,
        @SerializedName("configuration")
        val configuration: Configuration?
    ) {
        /**
         * One configuration shape serves every component kind; fields a component does not send
         * stay null.
         */
        @Keep
        data class Configuration(
            @SerializedName("show")
            val show: Boolean?,
            @SerializedName("color")
            val color: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("header")
            val header: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("action")
            val action: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("offer")
            val offer: String?,
            @SerializedName("buttonTitle")
            val buttonTitle: String?
        )
    }
}
