/*
 * Groups a non-null connection flag with four optional nested blocks (alert, step, mb and rating),
 * so each block can be absent on its own.
 */
package kz.talrevia.alga.impl.domain.model.detail

import kz.zalvafen.core.domain.model.button.Button

data class AlgaDetails(
    val isServiceConnected: Boolean,
    val alert: Alert?,
    val stepBlock: StepBlock?,
    val mbBlock: MbBlock?,
    val ratingBlock: RatingBlock?,
) {
    /**
     * An alert pairs one of three types with a required description and an optional button.
     */
    data class Alert(
        val type: Type,
        val description: String,
        val button: Button?,
    ) {
        enum class Type {
            NEGATIVE,
            WARNING,
            UNKNOWN,
        }
    }

    /**
     * Earned and total amounts are kept as strings, while the earned share is held separately as a
     * Float.
     */
    data class StepBlock(
        val title: String,
        val earned: String,
        val earnedPercent: Float,
        val total: String,
        val subtitle: String,
    )

    data class MbBlock(
        val title: String,
        val subtitle: String,
        val additionalText: String,
        val url: String
    )

    data class RatingBlock(
        val title: String,
        val subtitle: String,
    )
}
