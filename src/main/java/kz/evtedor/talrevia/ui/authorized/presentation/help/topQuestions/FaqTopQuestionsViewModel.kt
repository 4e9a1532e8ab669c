/*
 * Drives a screen listing one help category's questions. onViewCreated reads the category from the
 * arguments, publishes its title, fills the list with shimmer placeholder rows, then requests the
 * category's questions, whose result replaces the placeholders and sets the empty flag.
 * itemClicked relies on that category and title, so it should follow onViewCreated.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqCategoriesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqByCategoryIdUseCases
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerData
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerDataDelegate

class FaqTopQuestionsViewModel(
    private val getFaqByCategoryUseCases: GetFaqByCategoryIdUseCases
) : CoreLaunchViewModel(), UIFaqShimmerData by UIFaqShimmerDataDelegate() {

    /**
     * Null until onViewCreated runs, and stays null when the bundle lacks the parcelable; the
     * fetch then uses an empty id.
     */
    private var category: FaqCategoriesDTO? = null

    private val _faqDetailsListData = SingleLiveEvent<List<Any>>()
    val faqDetailsListData: LiveData<List<Any>>
        get() = _faqDetailsListData

    private val _isEmptyData = SingleLiveEvent<Boolean>()
    val isEmptyData: LiveData<Boolean>
        get() = _isEmptyData

    /**
     * Read back in itemClicked as the title passed on, so it is null there when the category had
     * no title.
     */
    private val _setHeaderTitle = SingleLiveEvent<String>()
    val setHeaderTitle: LiveData<String>
        get() = _setHeaderTitle

    fun onViewCreated(extras: Bundle?) {
        category = extras?.getParcelable("ARG_FAQ_CATEGORY_ID")
        if (category?.title.isNullOrEmpty().not()) {
            _setHeaderTitle.setValue(category?.title)
        }
        // Placeholders go first so the list has content while the request runs; the fetch result
        // overwrites them.
        getShimmerValues()
        getFaqDetailData()
        sendAnalyticalSimpleEvent("faqSection", javaClass.simpleName)
    }

    private fun getFaqDetailData() {
        getFaqByCategoryUseCases.execute(category?.categoryId.orEmpty()) {
            _faqDetailsListData.value = it
            _isEmptyData.value = it.isEmpty()
        }
    }

    private fun getShimmerValues() {
        _faqDetailsListData.value = getFaqShimmerData()
    }

    fun itemClicked(item: FaqQuestionsDTO) {
        // Mutates the clicked item so the detail screen receives its category title along with the
        // question.
        item.categoryTitle = category?.title.orEmpty()
        redirectToFragment(
            R.id.action_from_faqTopQuestionsFragment_to_faqTopQuestionsDetailFragment, bundleOf(
                "ARG_QUESTION_FAQ_ITEM" to item,
                "ARG_FAQ_TITLE" to _setHeaderTitle.value
            )
        )
    }
}
