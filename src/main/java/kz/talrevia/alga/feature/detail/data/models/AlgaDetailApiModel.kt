/*
 * Describes the JSON shape of the detail response for Gson, with each SerializedName giving the
 * exact key that is read. A top-level data object holds the connection flag and an optional steps
 * card. AlgaDetailModelMapper fills the card's nullable fields with defaults or leaves its
 * sections null.
 */
package kz.talrevia.alga.feature.detail.data.models

import com.google.gson.annotations.SerializedName

class AlgaDetailApiModel(@SerializedName("data") val data: Data) {

    /**
     * serviceConnected is non-null and is read by the mapper directly, while stepsCard is nullable
     * and is mapped only when present.
     */
    class Data(
        @SerializedName("serviceConnected") val serviceConnected: Boolean,
        @SerializedName("stepsCard") val stepsCard: StepsCard?,
        ) {

        /**
         * walked and total arrive as strings and percent as an integer. Any of them may be absent.
         */
        class StepsCard(
            @SerializedName("header") val header: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("walked") val walked: String?,
            @SerializedName("total") val total: String?,
            @SerializedName("percent") val percent: Int?,
            @SerializedName("banner") val banner: Banner?,
            @SerializedName("info") val info: Info?,
            @SerializedName("calories") val calories: Calories?,
            @SerializedName("internetResource") val internetResource: InternetResource?,
            @SerializedName("showConditions") val showConditions: ShowConditions?,
            @SerializedName("howItWorks") val howItWorks: HowItWorks?,
        ) {

            class Banner(
                @SerializedName("text") val text: String,
                @SerializedName("imageUrl") val imageUrl: String
            )

            class Info(
                @SerializedName("title") val title: String,
                @SerializedName("message") val message: String
            )

            class Calories(
                @SerializedName("title") val title: String,
                @SerializedName("message") val message: String
            )

            class InternetResource(
                @SerializedName("title") val title: String,
                @SerializedName("message") val message: String
            )

            /**
             * Unlike the other sections, this one has a nullable button, so a conditions block can
             * arrive without a button label.
             */
            class ShowConditions(
                @SerializedName("button") val button: String?,
                @SerializedName("title") val title: String,
                @SerializedName("url") val url: String
            )

            class HowItWorks(
                @SerializedName("title") val title: String,
                @SerializedName("content") val content: String
            )
        }
    }
}
