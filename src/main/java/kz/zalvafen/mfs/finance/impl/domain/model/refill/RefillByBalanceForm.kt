/*
 * Collects input for a threshold-type refill and reports whether every field is within its limits.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

data class RefillByBalanceForm(
    override var type: RefillType = RefillType.BY_THRESHOLD,
    var threshold: Int? = null,
    var isOperatorValid: Boolean = true
) : RefillForm(type) {

    /**
     * True only when amount, threshold, card, phone length and the operator flag all pass; for
     * example, amount 50 fails.
     */
    fun isFormValid() = isAmountValid()
            && isThresholdValid()
            && isCardValid()
            && isPhoneLengthValid()
            && isOperatorValid

    fun isThresholdValid() = threshold != null && threshold!! >= MIN_THRESHOLD

    fun isPhoneLengthValid() = phone?.length == PHONE_LENGTH

    /**
     * The range is inclusive, so 100 and 20000 pass and 20001 fails.
     */
    private fun isAmountValid() = amount != null && amount!! in MIN_AMOUNT..MAX_AMOUNT

    /**
     * Choosing a new card counts as valid even without a cardId.
     */
    private fun isCardValid() = cardId != null || isNewCard

    companion object {

        const val MAX_AMOUNT = 20000
        const val MIN_AMOUNT = 100
        const val MIN_THRESHOLD = 100
        const val AMOUNT_MAX_LENGTH = 5
        private const val PHONE_LENGTH = 10
    }
}
