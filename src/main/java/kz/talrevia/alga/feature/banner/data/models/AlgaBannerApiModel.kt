/*
 * Gson shape of the banner response: a top-level data object holding a service-connected flag and
 * an optional steps card with its own title-and-message info block.
 */
package kz.talrevia.alga.feature.banner.data.models

import com.google.gson.annotations.SerializedName

class AlgaBannerApiModel(
    @SerializedName("data")
    val data: Data
) {
    class Data(
        @SerializedName("serviceConnected")
        val serviceConnected: Boolean,
        @SerializedName("stepsCard")
        val stepsCard: StepsCard?
    ) {
        class StepsCard(
            @SerializedName("title")
            val title: String,
            @SerializedName("walked")
            val walked: String,
            @SerializedName("total")
            val total: String,
            @SerializedName("percent")
            val percent: Int,
            @SerializedName("info")
            val info: Info
        ) {
            class Info(
                @SerializedName("title")
                val title: String,
                @SerializedName("message")
                val message: String
            )
        }
    }
}
