/*
 * Immutable value model that bundles a tariff's header info, resource blocks, buttons, plain
 * blocks, additional info, options and an optional condition link into one object. All nested
 * types are data classes, so instances compare by value and can be changed only through copy. Each
 * of the three enums lists UNKNOWN alongside its named values.
 */
package kz.talrevia.tariff.impl.domain.model

data class TariffConditions(
    val tariffInfo: TariffInfo,
    val resourceBlocks: List<ResourceBlock>,
    val buttons: List<Button>,
    val blocks: List<Block>,
    val additionalInfo: List<AdditionalInfo>,
    val options: List<Option>,
    val condition: Condition?
) {
    data class ResourceBlock(
        val title: String,
        val icon: String,
        val description: String?,
        val resources: List<Detail>
    ) {
        data class Detail(
            val id: String,
            val title: String,
            val valueIcon: String?,
            val value: String?,
            val icons: List<String>?,
            val description: String?
        )
    }

    /**
     * Both type and action are required, while confirmationBottomSheet is nullable, so a button
     * may have no confirmation step.
     */
    data class Button(
        val title: String,
        val type: Type,
        val action: Action,
        val confirmationBottomSheet: TariffConfirmationBottomSheet?
    ) {
        enum class Type {
            PRIMARY,
            SECONDARY,
            UNKNOWN
        }

        enum class Action {
            CHANGE_TARIFF,
            SHOW_CONTRACT_INFO,
            SHOW_LOADING_CONTRACT,
            UNKNOWN
        }
    }

    data class Block(
        val title: String,
        val code: String
    )

    data class AdditionalInfo(
        val title: String,
        val description: String
    )

    data class Option(
        val title: String,
        val description: String?,
        val action: Action,
        val icon: String?
    ) {
        /**
         * This enum is separate from Button.Action, so option and button actions cannot be mixed.
         */
        enum class Action {
            SHOW_DAILY_PACK,
            UNKNOWN
        }
    }

    data class Condition(
        val text: String,
        val url: String
    )

    /**
     * The fee is kept as a String rather than a number, and priceOption, banner and color may each
     * be null.
     */
    data class TariffInfo(
        val title: String,
        val subtitle: String,
        val fee: String,
        val priceOption: PriceOption?,
        val banner: String?,
        val color: String?

    ) {
        data class PriceOption(
            val text: String,
            val icon: String
        )
    }

}
