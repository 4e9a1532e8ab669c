/*
 * Fetches the full FAQ and passes only its categories list to the callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreNonParamLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.repository.FaqDetailRepository

class GetFaqCategoriesUseCases(
    private val faqDetailRepository: FaqDetailRepository
) : CoreNonParamLaunchUseCase<List<Any>>() {
    override fun execute(result: (List<Any>) -> Unit) {
        launch({
            faqDetailRepository.getFaq()
        }, {
            if (it != null) {
                // If the response, its faq or its categories is null, the callback is never
                // called, so no empty list is sent.
                it.faq?.categories?.also { categories -> result(categories) }
            }
        })
    }
}
