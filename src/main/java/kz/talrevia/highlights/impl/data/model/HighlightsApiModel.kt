/*
 * Gson-mapped body of a highlights response: a top-level code and status, a header string read
 * from the "highlight" key, and a list of story entries. Each entry has its own texts, colors, a
 * timer flag, an optional conditions block and buttons. Every property is nullable, so a null
 * value in the JSON gives a null property, not a parse failure.
 */
package kz.talrevia.highlights.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.talrevia.core.api.model.ClassicButtonApiModel

data class HighlightsApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("highlight")
    val header: String?,
    @SerializedName("stories")
    val stories: List<HighlightsDetail>?
) {
    data class HighlightsDetail(
        @SerializedName("background")
        val background: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("accent")
        val accent: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("additional")
        val additionalText: AdditionalText?,
        @SerializedName("color")
        val contentColorHex: String?,
        @SerializedName("autoTimer")
        val autoTimer: Boolean?,
        @SerializedName("conditions")
        val conditions: Conditions?,
        @SerializedName("buttons")
        val buttons: List<ClassicButtonApiModel>?
    ) {
        /**
         * Nested text block with its own background and opacity; opacity is stored as sent, with
         * no range check here.
         */
        data class AdditionalText(
            @SerializedName("text")
            val text: String?,
            @SerializedName("background")
            val background: String?,
            @SerializedName("opacity")
            val opacity: Float?
        )

        data class Conditions(
            @SerializedName("text")
            val text: String?,
            @SerializedName("link")
            val link: String?
        )
    }
}
