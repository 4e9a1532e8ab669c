package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

/**
 * Deferred action for fetching saved accounts
 * Returns the saved accounts for the service code, wrapped in a Result
 */
internal class FreqAccountsDeferredAction(
    private val model: MfsPaymentViewModel
) {
    /**
     * Any exception from the repository becomes a failed Result instead of propagating.
     */
    suspend operator fun invoke(): Result<List<String>> = runCatching {
        model.freqAccountRepository.getSavedAccounts(model.serviceCode)
    }
}
