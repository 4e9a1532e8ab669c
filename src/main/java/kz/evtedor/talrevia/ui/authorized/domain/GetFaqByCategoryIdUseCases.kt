/*
 * Fetches the full FAQ and keeps only the questions whose categories contain the given category
 * id, in their original order. A null response sends no result.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.FaqDetailRepository

class GetFaqByCategoryIdUseCases(
    private val faqDetailRepository: FaqDetailRepository
) : CoreLaunchUseCase<String, List<Any>>() {
    override fun execute(categoryId: String, result: (List<Any>) -> Unit) {
        launch({ faqDetailRepository.getFaq() }, {
            if (it != null) {
                result(transformObject(categoryId, it.faq.questions))
            }
        })
    }

    /**
     * An id that no question matches gives an empty list, which is still passed to the callback.
     */
    private fun transformObject(
        categoryId: String,
        services: List<FaqQuestionsDTO>
    ) = arrayListOf<Any>().apply {
        services.forEach {
            if (it.categories.contains(categoryId))
                add(it)
        }
    }
}
