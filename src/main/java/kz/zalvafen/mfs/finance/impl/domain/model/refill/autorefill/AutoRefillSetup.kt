/*
 * Immutable value types with no behaviour of their own: a top-level record nests a number field, a
 * list of type entries with selected flags, a fee-based block, a threshold-based block, an
 * optional card and a list of buttons. Both blocks are always present, and nothing in these types
 * links a selected flag to either one. Equality, hashing and copy come from the generated data
 * class members.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill

import kz.zalvafen.core.domain.model.button.Button

data class AutoRefillSetup(
    val id: String,
    val title: String,
    val number: Number,
    val typeSelector: List<TypeSelector>,
    val byFee: ByFee,
    val byThreshold: ByThreshold,
    val card: Card?,
    val buttons: List<Button>,
) {
    /**
     * Only value is required; label and error may be null independently of it.
     */
    data class Number(
        val label: String?,
        val value: String,
        val error: String?,
    )

    data class TypeSelector(
        val type: String,
        val title: String,
        val selected: Boolean,
    )

    data class ByFee(
        val description: Description,
        val feeRow: FeeRow,
    ) {
        data class Description(
            val text: String,
            val style: String,
        )

        /**
         * nextPaymentValue defaults to null, so callers may leave it out.
         */
        data class FeeRow(
            val label: String,
            val value: String,
            val nextPaymentLabel: String,
            val nextPaymentValue: String? = null,
        )
    }

    /**
     * interval defaults to 0 when a caller does not pass one.
     */
    data class ByThreshold(
        val description: Description,
        val thresholdInput: ThresholdInput,
        val amountInput: AmountInput,
        val interval: Int = 0,
    ) {
        data class Description(
            val text: String,
            val style: String,
        )

        /**
         * Each input carries a raw Int and a separate formatted string, and nothing here keeps the
         * two in agreement.
         */
        data class ThresholdInput(
            val label: String,
            val sublabel: String,
            val value: Int,
            val formatted: String,
        )

        data class AmountInput(
            val label: String,
            val sublabel: String,
            val value: Int,
            val formatted: String,
            val quickAmounts: List<QuickAmount>,
        ) {
            /**
             * Each quick amount pairs a raw Int with its display string, the same way the inputs
             * do.
             */
            data class QuickAmount(
                val value: Int,
                val formatted: String,
            )
        }
    }

    /**
     * The card as a whole is nullable on the parent, and within a card only error may be null.
     */
    data class Card(
        val label: String,
        val id: String,
        val number: String,
        val error: String?,
    )
}
