/*
 * Describes the JSON shape of the connect response for Gson: a top-level data object holding ids,
 * texts, banner, info, action, an optional error string, keyed bottom sheets and optional
 * promotion conditions. AlgaConnectModelMapper reads these classes and rebuilds them as domain
 * types.
 */
package kz.talrevia.alga.feature.connect.data.models

import com.google.gson.annotations.SerializedName

internal class AlgaConnectApiModel(
    @SerializedName("data") val data: Data
) {

    /**
     * Each SerializedName repeats its property name, which pins the JSON key, so renaming a Kotlin
     * property does not change what is parsed. Nullable types mark the fields the mapper treats as
     * possibly absent.
     */
    internal class Data(
        @SerializedName("serviceId") val serviceId: Int,
        @SerializedName("tariffId") val tariffId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("banner") val banner: Banner,
        @SerializedName("info") val info: Info,
        @SerializedName("action") val action: Action,
        @SerializedName("error") val error: String?,
        @SerializedName("bottomSheets") val bottomSheets: Map<String, BottomSheets>?,
        @SerializedName("promotionConditions") val promotionConditions: PromotionConditions?
    ) {

        internal class Banner(
            @SerializedName("imageUrl") val imageUrl: String
        )

        internal class Info(
            @SerializedName("title") val title: String,
            @SerializedName("content") val content: String
        )

        /**
         * caption is the only optional field in the action block.
         */
        internal class Action(
            @SerializedName("text") val text: String,
            @SerializedName("caption") val caption: String?,
            @SerializedName("action") val action: String,
            @SerializedName("enabled") val enabled: Boolean
        )

        internal class PromotionConditions(
            @SerializedName("title") val title: String,
            @SerializedName("content") val content: String
        )

        /**
         * Stored as map values under whatever keys the JSON object uses. buttons may be missing,
         * and then the mapped sheet gets null buttons.
         */
        internal class BottomSheets(
            @SerializedName("title") val title: String,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("buttons") val buttons: List<Button>?
        ) {

            internal class Button(
                @SerializedName("text") val text: String,
                @SerializedName("action") val action: String,
                @SerializedName("enabled") val enabled: Boolean
            )
        }
    }
}
