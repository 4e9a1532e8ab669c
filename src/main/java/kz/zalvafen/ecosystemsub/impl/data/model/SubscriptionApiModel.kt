/*
 * Gson shape of one subscription: identifiers and header text, a price pair, resource usage
 * entries, typed sections, buttons and an optional bottom sheet. All fields are nullable strings,
 * numbers or nested holders, so any part may be missing from the JSON without failing parsing.
 * Values such as nextWriteOff and price stay raw strings; formatting is left to whatever maps this
 * model.
 */
package kz.zalvafen.ecosystemsub.impl.data.model

import com.google.gson.annotations.SerializedName

internal class SubscriptionApiModel(
    @SerializedName("subscriptionId") val subscriptionId: String?,
    @SerializedName("connectionState") val connectionState: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("nextWriteOff") val nextWriteOff: String?,
    @SerializedName("price") val price: Price?,
    @SerializedName("resources") val resources: List<Resource>?,
    @SerializedName("sections") val sections: List<Section>?,
    @SerializedName("buttons") val buttons: List<Button>?,
    @SerializedName("bottomSheet") val bottomSheet: BottomSheet?
) {
    /**
     * Holds a title, image, subtitle and buttons; Section.Item reuses it, so a nested sheet parses
     * the same way as this top-level one.
     */
    class BottomSheet(
        @SerializedName("title") val title: String?,
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("buttons") val buttons: List<Button>?
    )

    /**
     * Holds only type, title and action as raw strings, unlike ServiceInfoApiModel.Button, which
     * also has actionType.
     */
    class Button(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: String?
    )

    /**
     * Both amounts are kept as strings exactly as received, so no number parsing or currency
     * handling happens at this layer.
     */
    class Price(
        @SerializedName("current") val current: String?,
        @SerializedName("old") val old: String?
    )

    /**
     * The JSON key "data" is read into resourceInfo, so renaming the property does not change the
     * wire format while the annotation stays.
     */
    class Resource(
        @SerializedName("trafficType") val trafficType: String?,
        @SerializedName("data") val resourceInfo: ResourceInfo?
    ) {
        /**
         * id is a Long and value and remainPercent are Ints; a JSON number beyond those ranges
         * makes Gson fail on the whole response.
         */
        class ResourceInfo(
            @SerializedName("id") val id: Long?,
            @SerializedName("value") val value: Int?,
            @SerializedName("remainPercent") val remainPercent: Int?
        )
    }

    /**
     * Comparison sides, item lists, a description and question-answer pairs sit side by side and
     * are all nullable, so one class can parse sections that fill only some of them, told apart by
     * type.
     */
    class Section(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("leftSide") val leftSide: ComparisonBlock?,
        @SerializedName("rightSide") val rightSide: ComparisonBlock?,
        @SerializedName("items") val items: List<Item>?,
        @SerializedName("description") val description: String?,
        @SerializedName("questions") val questions: List<Question>?
    ) {

        class ComparisonBlock(
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("price") val price: String?,
            @SerializedName("promotion") val promotion: String?
        )

        /**
         * Besides display text, an item can carry widgets, two code strings and its own bottom
         * sheet.
         */
        class Item(
            @SerializedName("iconUrl") val iconUrl: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("widgets") val widgets: List<Widget>?,
            @SerializedName("contentCode") val contentCode: String?,
            @SerializedName("bottomSheet") val bottomSheet: BottomSheet?,
            @SerializedName("code") val code: String?
        ) {
            class Widget(
                @SerializedName("iconUrl") val iconUrl: String?,
                @SerializedName("name") val name: String?
            )
        }

        /**
         * One question with its answer, both optional strings.
         */
        class Question(
            @SerializedName("question") val question: String?,
            @SerializedName("answer") val answer: String?
        )
    }
}
