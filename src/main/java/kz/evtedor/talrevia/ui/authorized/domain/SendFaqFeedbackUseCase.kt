/*
 * Sends feedback on a FAQ entry as a string plus a boolean through the inherited launch helper.
 * The response goes to the callback only when the success body is non-null.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.FaqDetailRepository

class SendFaqFeedbackUseCase(
    private val faqDetailRepository: FaqDetailRepository
) : CoreLaunchUseCase<Pair<String, Boolean>, FaqFeedBackResponseDTO>() {

    override fun execute(
        params: Pair<String, Boolean>,
        result: (FaqFeedBackResponseDTO) -> Unit
    ) {
        // The body is built before launch, so the request lambda sends this one fixed instance.
        val body = FaqFeedBackRequestDTO(
            params.first,
            params.second
        )
        launch(
            request = { faqDetailRepository.sendFeedBack(body) },
            onSuccess = { if(it != null) result(it) }
        )
    }

}
