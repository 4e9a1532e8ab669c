/*
 * Immutable model of a resource page: one title over items, each with a resource type, a state,
 * optional amounts and bounds, chips and errors.
 */
package kz.talrevia.resource.transfer.impl.domain.model.transfer

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType

data class PageInfoResources(
    val title: String,
    val items: List<Item>
) {
    /**
     * Most numeric and text fields are nullable, so readers must handle missing values; chips and
     * errors are never null but may be empty.
     */
    data class Item(
        val title: String?,
        val resourceType: ResourceType,
        val state: ResourceItemState,
        val remaining: Float?,
        val remainResource: String?,
        val placeholder: String?,
        val remainPercent: Float?,
        val min: Float?,
        val max: Float?,
        val remainder: Float?,
        val price: Int?,
        val priceText: String?,
        val chips: List<Chip>,
        val errors: List<Error>
    ) {
        enum class ResourceItemState {
            ENABLED, DISABLED, UNKNOWN
        }

        data class Chip(
            val title: String,
            val value: Int
        )

        /**
         * An item may carry several errors or none, each pairing a Code with its own text.
         */
        data class Error(
            val code: Code,
            val text: String
        ) {
            enum class Code {
                EMPTY, REMAINDER, MIN, MAX, STEP, UNKNOWN
            }
        }
    }
}
