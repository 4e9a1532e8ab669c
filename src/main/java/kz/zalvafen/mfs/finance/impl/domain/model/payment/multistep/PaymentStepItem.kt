/*
 * Describes the items a multi-step payment page can hold. Each shares a code and title through the
 * sealed interface, so a when over it covers just two cases: a list of priced options to choose
 * from, or a fuel amount entered as money or liters, with suggested sums.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep

sealed interface PaymentStepItem {
    val code: String
    val title: String

    data class ListSelect(
        override val code: String,
        override val title: String,
        val options: List<Option>,
    ) : PaymentStepItem {
        data class Option(
            val code: String,
            val title: String,
            val subtitle: String,
            val price: Double,
        )
    }

    data class FuelAmount(
        override val code: String,
        override val title: String,
        val price: Double,
        val priceHint: String,
        val amountInput: AmountInput,
        val litersInput: LitersInput,
        val amountSuggestions: List<Int>,
    ) : PaymentStepItem {
        data class AmountInput(
            val title: String,
            val placeholder: String,
            val currency: String,
        )

        /**
         * The minimum and its error text are only carried here; nothing in this file checks input
         * against them.
         */
        data class LitersInput(
            val title: String,
            val placeholder: String,
            val unit: String,
            val minLiters: Double,
            val minLitersError: String,
        )
    }
}
