/*
 * Runs a FAQ search for the given query string through FaqDetailRepository and passes the search
 * result to the caller.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqSearchDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.FaqDetailRepository

class GetFaqSearchUseCase(
    private val faqDetailRepository: FaqDetailRepository
) : CoreLaunchUseCase<String, FaqSearchDTO>() {
    override fun execute(query: String, result: (FaqSearchDTO) -> Unit) {
        // A null response is dropped, so result is not called at all in that case.
        launch(
            request = { faqDetailRepository.getFaqSearch(query) },
            onSuccess = { it?.let(result) }
        )
    }
}
