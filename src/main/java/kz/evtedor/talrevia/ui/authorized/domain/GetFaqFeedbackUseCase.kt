/*
 * Fetches the FAQ through FaqDetailRepository.getFaq and hands the caller only the feedback
 * section of the response.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreNonParamLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.FaqDetailRepository

class GetFaqFeedbackUseCase(
    private val faqFeedbackRepository: FaqDetailRepository
) : CoreNonParamLaunchUseCase<FaqFeedBackDTO>() {
    override fun execute(result: (FaqFeedBackDTO) -> Unit) {
        // If the response, its faq or its feedback is null, result is never called.
        launch(
            request = { faqFeedbackRepository.getFaq() },
            onSuccess = { it?.faq?.feedback?.let { feedback -> result(feedback) } }
        )
    }
}
