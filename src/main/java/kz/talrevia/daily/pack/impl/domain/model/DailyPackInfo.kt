/*
 * Immutable model of one daily pack: header text, a type, state styling, resource groups of detail
 * rows, code-tagged blocks, extra info entries and action buttons, where each button may carry a
 * confirmation sheet.
 */
package kz.talrevia.daily.pack.impl.domain.model

import kz.talrevia.core.domain.model.ButtonType

data class DailyPackInfo(
    val id: Int?,
    val title: String,
    val subtitle: String,
    val type: Type,
    val state: State,
    val resourceBlocks: List<ResourceBlock>,
    val blocks: List<Block>,
    val additionalInfo: List<AdditionalInfo>,
    val buttons: List<Button>,
) {
    data class ResourceBlock(
        val title: String,
        val icon: String,
        val resources: List<Detail>
    ) {
        /**
         * valueIcon is nullable, so a row may have no icon beside its value.
         */
        data class Detail(
            val title: String,
            val value: String,
            val valueIcon: String?
        )
    }

    /**
     * Colours are plain strings; no format is checked here.
     */
    data class State(
        val title: String,
        val backgroundColor: String,
        val titleColor: String
    )

    data class Block(
        val title: String,
        val code: String
    )

    data class AdditionalInfo(
        val title: String,
        val description: String
    )

    data class Button(
        val title: String,
        val action: Action,
        val type: ButtonType,
        val confirmationBottomSheet: DailyPackConfirmationBottomSheet?
    ) {
        enum class Action {
            REPLENISH_TARIFF,
            DISCONNECT_PACK,
            CONNECT_PACK,
            UNKNOWN
        }
    }

    enum class Type {
        ACTIVE,
        INACTIVE,
        INSUFFICIENT,
        UNKNOWN
    }
}
