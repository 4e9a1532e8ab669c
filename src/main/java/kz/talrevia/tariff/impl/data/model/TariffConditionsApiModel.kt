/*
 * Describes the JSON payload of a tariff's conditions screen as a tree of data classes that Gson
 * fills in. The root holds header info, resource groups, buttons, blocks, additional info, options
 * and a condition, and each nested class maps one JSON object. Every property is nullable, so any
 * key absent from the response stays null, and callers must handle null lists and strings.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffConditionsApiModel(
    @SerializedName("tariffInfo")
    val tariffInfo: TariffInfo?,

    @SerializedName("resourceBlocks")
    val resourceBlocks: List<ResourceBlock>?,

    @SerializedName("buttons")
    val buttons: List<Button>?,

    @SerializedName("blocks")
    val blocks: List<Block>?,

    @SerializedName("additionalInfo")
    val additionalInfo: List<AdditionalInfo>?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("condition")
    val condition: Condition?
) {

    /**
     * Header of the screen; fee and color arrive as raw strings and are not parsed or checked
     * here.
     */
    data class TariffInfo(
        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?,

        @SerializedName("fee")
        val fee: String?,

        @SerializedName("priceOption")
        val priceOption: PriceOption?,

        @SerializedName("banner")
        val banner: String?,

        @SerializedName("color")
        val color: String?
    ) {

        data class PriceOption(
            @SerializedName("text")
            val text: String?,

            @SerializedName("icon")
            val icon: String?
        )
    }

    data class ResourceBlock(
        @SerializedName("title")
        val title: String?,

        @SerializedName("icon")
        val icon: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("resources")
        val resources: List<Detail>?
    ) {
        /**
         * One resource line inside a ResourceBlock; icons is a separate list from the single
         * valueIcon, and either may be null.
         */
        data class Detail(
            @SerializedName("id")
            val id: String?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("valueIcon")
            val valueIcon: String?,

            @SerializedName("value")
            val value: String?,

            @SerializedName("icons")
            val icons: List<String>?,

            @SerializedName("description")
            val description: String?
        )

    }
    /**
     * The confirmation sheet is nested as its own API model and is null when the JSON carries no
     * such object.
     */
    data class Button(
        @SerializedName("action")
        val action: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("confirmationBottomSheet")
        val confirmationBottomSheet: ConfirmationBottomSheetApiModel?
    )

    data class Block(
        @SerializedName("title")
        val title: String?,
        @SerializedName("code")
        val code: String?
    )

    data class AdditionalInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?
    )

    data class Option(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("icon")
        val icon: String?
    )

    data class Condition(
        val text: String?,
        val url: String?
    )
}
