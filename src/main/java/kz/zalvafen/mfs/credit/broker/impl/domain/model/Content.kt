/*
 * Models screen content as a sealed set of three variants, so a when over Content can be
 * exhaustive without an else branch.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

sealed interface Content {
    /**
     * Offers are grouped: each Item carries its own title and offer list, and bottomSheet may be
     * null.
     */
    data class Offers(
        val title: String,
        val items: List<Item>,
        val bottomSheet: BottomSheet?
    ): Content {

        data class Item(
            val title: String,
            val offers: List<Offer>
        ) {
            /**
             * Amount, period and payment are each held both as a number and as a separate
             * formatted string, and nothing here keeps each pair in step.
             */
            data class Offer(
                val id: String,
                val bankName: String,
                val bankImgLink: String,
                val loanAmount: Int,
                val loanAmountFormatted: String,
                val loanPeriod: Int,
                val loanPeriodFormatted: String,
                val monthlyPayment: Int,
                val monthlyPaymentFormatted: String
            )
        }
    }

    data class Onboarding(
        val instructions: Instructions,
        val products: Products
    ): Content {

        data class Instructions(
            val title: String,
            val items: List<String>
        )

        data class Products(
            val title: String,
            val items: List<Item>
        ) {
            data class Item(
                val terms: String,
                val bankName: String,
                val bankImgLink: String
            )
        }
    }

    /**
     * Apart from the nullable bottomSheet, every Status field is required.
     */
    data class Status(
        val orderId: String,
        val type: String,
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val timer: Int,
        val bottomSheet: BottomSheet?,
        val pageCode: String
    ): Content
}
