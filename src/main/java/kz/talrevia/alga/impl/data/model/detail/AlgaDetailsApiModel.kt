/*
 * Models the service details response that Gson parses from JSON: a connection flag and four
 * optional nested blocks. Any block or field absent from the JSON stays null, so readers must
 * check each one before use.
 */
package kz.talrevia.alga.impl.data.model.detail

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * As a data class it gets value equality and copy, unlike the banner and connection models.
 */
data class AlgaDetailsApiModel(
    @SerializedName("isServiceConnected")
    val isServiceConnected: Boolean?,
    @SerializedName("alert")
    val alert: Alert?,
    @SerializedName("stepBlock")
    val stepBlock: StepBlock?,
    @SerializedName("mbBlock")
    val mbBlock: MbBlock?,
    @SerializedName("ratingBlock")
    val ratingBlock: RatingBlock?
) {
    /**
     * The alert type stays raw text, and this model enforces no fixed set of values.
     */
    data class Alert(
        @SerializedName("type")
        val type: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )

    /**
     * earnedPercent is the only numeric field here, while the earned and total amounts arrive as
     * strings.
     */
    data class StepBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("earned")
        val earned: String?,
        @SerializedName("earnedPercent")
        val earnedPercent: Int?,
        @SerializedName("total")
        val total: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )

    data class MbBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("additionalText")
        val additionalText: String?,
        @SerializedName("url")
        val url: String?
    )

    data class RatingBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )
}
