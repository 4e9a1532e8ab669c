package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsTemplate

/**
 * Deferred action for fetching the payment template
 * of the service the screen was launched with
 */
internal class TemplateDeferredAction(
    private val model: MfsPaymentViewModel
) {
    suspend operator fun invoke(): Result<MfsTemplate> = runCatching {
        // Keyed by launcher.service.code rather than model.serviceCode; failures become a failed
        // Result.
        model.regularPaymentRepository.getTemplate(model.launcher.service.code)
    }
}
