/*
 * Describes, for Gson, the daily pack page: a state badge, titled resource blocks with detail
 * rows, plain blocks, additional info entries and buttons. A button may carry a
 * DailyPackConfirmationBottomSheetApiModel from its own file. Lists are typed with nullable
 * elements too, so whoever reads them must skip null entries as well as null lists.
 */
package kz.talrevia.daily.pack.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The daily pack page as the backend sends it. Every field is nullable because Gson leaves absent
 * keys null.
 */
data class DailyPackInfoApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("state") val state: State?,
    @SerializedName("resourceBlocks") val resourceBlocks: List<ResourceBlock?>?,
    @SerializedName("blocks") val blocks: List<Block?>?,
    @SerializedName("additionalInfo") val additionalInfo: List<AdditionalInfo?>?,
    @SerializedName("buttons") val buttons: List<Button?>?,
) {
    /**
     * The page's state badge; both colours arrive as strings in whatever form the backend sends.
     */
    data class State(
        @SerializedName("title") val title: String?,
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("titleColor") val titleColor: String?,
    )

    /**
     * A titled group with an icon and its rows of resources.
     */
    data class ResourceBlock(
        @SerializedName("title") val title: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("resources") val resources: List<Detail?>?,
    ) {
        /**
         * One row of a resource block: a title, its value, and an icon beside the value.
         */
        data class Detail(
            @SerializedName("title") val title: String?,
            @SerializedName("value") val value: String?,
            @SerializedName("valueIcon") val valueIcon: String?,
        )
    }

    data class Block(
        @SerializedName("title") val title: String?,
        @SerializedName("code") val code: String?,
    )

    data class AdditionalInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
    )

    /**
     * Adds an optional confirmation sheet to the fields that the sheet's own buttons have.
     */
    data class Button(
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("confirmationBottomSheet") val confirmationBottomSheet: DailyPackConfirmationBottomSheetApiModel?,
    )
}
