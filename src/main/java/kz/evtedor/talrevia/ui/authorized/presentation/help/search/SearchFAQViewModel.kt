/*
 * Debounces typed FAQ search text and runs the search use case once input has rested for 500 ms,
 * publishing either a result list or a message. Each text change goes through setHandler, which
 * reschedules a shared runnable that searches the latest stored text. Tapping a result opens the
 * question detail screen.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.search

import android.content.Context
import android.os.Handler
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqSearchUseCase

class SearchFAQViewModel(
    private val getFaqSearchUseCase: GetFaqSearchUseCase,
    private val context: Context
) : CoreLaunchViewModel() {

    private val _faqCategoriesData = SingleLiveEvent<List<Any>>()
    private val _searchResultsEmptyMessage = SingleLiveEvent<String>()
    val faqCategoriesData: LiveData<List<Any>>
        get() = _faqCategoriesData
    val searchResultsEmptyMessage: LiveData<String>
        get() = _searchResultsEmptyMessage

    /**
     * Last text passed to setHandler; new input is compared against it, so repeating the same text
     * does not restart the delay.
     */
    private var enteredText: String = ""
    private val handler = Handler()
    private val runnable = Runnable { searchFaqs() }

    init {
        sendAnalyticalSimpleEvent("faqSearchBar", javaClass.simpleName)
    }

    private fun searchFaqs() {
        // Input shorter than two characters, empty included, skips the use case and posts the
        // minimum-length message.
        if (enteredText.isNotEmpty() && enteredText.length >= 2)
            getFaqSearchUseCase.execute(enteredText) {
                // A null or empty result list is reported through the response's own message, not
                // as an empty list.
                if (it.searchResults.isNullOrEmpty())
                    _searchResultsEmptyMessage.value = it.searchResultsEmptyMessage
                else _faqCategoriesData.value = it.searchResults
            } else _searchResultsEmptyMessage.value =
            context.getString(R.string.faq_text_must_be_min_two_letters)
    }

    fun itemClicked(item: FaqQuestionsDTO) {
        val bundle = bundleOf("ARG_QUESTION_FAQ_ITEM" to item.apply {
            categoryTitle = context.getString(R.string.faq_help)
        })
        redirectToFragment(
            R.id.action_from_searchFaqFragment_to_faqTopQuestionsDetailFragment,
            bundle
        )
    }

    fun setHandler(enteredText: String) {
        if (this.enteredText != enteredText) {
            this.enteredText = enteredText
            handler.removeCallbacks(runnable)
            // Cancelling the pending run first means typing "ab" then "abc" within 500 ms searches
            // only "abc", 500 ms after the last change.
            handler.postDelayed(runnable, 500)
        }
    }

    override fun onCleared() {
        // Drops a pending search so it cannot run after the ViewModel is cleared.
        handler.removeCallbacks(runnable)
        super.onCleared()
    }
}
