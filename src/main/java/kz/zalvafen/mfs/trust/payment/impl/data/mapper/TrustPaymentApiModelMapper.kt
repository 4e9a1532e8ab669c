/*
 * Maps a nullable trust payment response into a TrustPayment. Fixed positions in the messages list
 * supply the title, steps, input title, question and answer. The amount bounds are derived from
 * the converted pay options. Missing values fall back to empty strings, empty lists, false or
 * zero.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.impl.data.model.TrustPaymentApiModel

private const val TITLE_INDEX = 0

/**
 * Steps span message indexes 1 through 3 inclusive.
 */
private const val STEPS_FROM_INDEX = 1

private const val STEPS_TO_INDEX = 3

private const val EDIT_TEXT_TITLE_INDEX = 4

private const val QUESTION_INDEX = 5

private const val ANSWER_INDEX = 6

class TrustPaymentApiModelMapper : Mapper<TrustPaymentApiModel?, TrustPayment>() {

    override fun map(from: TrustPaymentApiModel?): TrustPayment {
        val payOptions = from?.payOptions.orEmpty().mapNotNull { it?.toPayOption() }
        // Only the exact string "positive" gives true. Options of 100, 500 and 300 give bounds 100
        // and 500, and no options give 0 for both.
        return TrustPayment(
            isPositiveDecision = from?.decision == "positive",
            title = from?.messages?.getOrNull(TITLE_INDEX).orEmpty(),
            steps = from?.messages?.let { steps ->
                // Steps are only taken when every message up to STEPS_TO_INDEX is present
                if (steps.size > STEPS_TO_INDEX)
                    // The end index of subList is exclusive, hence the +1. With four messages this
                    // takes indexes 1, 2 and 3.
                    steps.subList(STEPS_FROM_INDEX, STEPS_TO_INDEX + 1).filterNotNull()
                else emptyList()
            }.orEmpty(),
            editTextTitle = from?.messages?.getOrNull(EDIT_TEXT_TITLE_INDEX).orEmpty(),
            question = from?.messages?.getOrNull(QUESTION_INDEX).orEmpty(),
            answer = from?.messages?.getOrNull(ANSWER_INDEX)
                ?.replace("\n", "<br>")
                .orEmpty(),
            payOptions = payOptions,
            imageLink = from?.imageLink.orEmpty(),
            minAmount = payOptions.minOfOrNull { item -> item.amount } ?: 0,
            maxAmount = payOptions.maxOfOrNull { item -> item.amount } ?: 0,
            errorMinAmount = from?.errorMinAmount.orEmpty(),
            errorMaxAmount = from?.errorMaxAmount.orEmpty()
        )
    }

    /**
     * A missing amount, commission or total becomes 0.
     */
    private fun TrustPaymentApiModel.PayOptionApiModel.toPayOption(): TrustPayment.PayOption {
        return TrustPayment.PayOption(
            amount = this.amount ?: 0,
            commission = this.commission ?: 0,
            totalAmount = this.totalAmount ?: 0
        )
    }
}
