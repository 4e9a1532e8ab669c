/*
 * Drives the help screen. When the view is created, it first fills the categories stream with
 * shimmer placeholder rows, then asks the use case for categories whose result replaces them, and
 * logs a "faq" analytics event. A tapped category is routed by its actionType into a request
 * either to open an activity (a class name plus parcelable arguments) or to open the chat webview.
 * Each of these requests goes out through its own SingleLiveEvent.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help

import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.FaqFeedbackARG
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqCategoriesDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqCategoriesUseCases
import kz.evtedor.talrevia.ui.authorized.presentation.help.chat.ChatWebviewPageLauncher
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerData
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerDataDelegate
import kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback.FaqFeedbackActivity
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.FaqTopQuestionsActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ActionData

class HelpViewModel(
    private val getFaqCategoriesUseCases: GetFaqCategoriesUseCases,
) : CoreLaunchViewModel(), UIFaqShimmerData {
    private val faqShimmerDelegate = UIFaqShimmerDataDelegate()

    /**
     * Holds either the shimmer placeholders or the fetched categories, so its element type is Any.
     */
    private val _faqCategoriesData = SingleLiveEvent<List<Any>>()
    private val _showActivity = SingleLiveEvent<ActionData<Parcelable>>()
    private val _showChatWebview = SingleLiveEvent<ChatWebviewPageLauncher>()

    val faqCategoriesData: LiveData<List<Any>>
        get() = _faqCategoriesData

    val showActivity: LiveData<ActionData<Parcelable>>
        get() = _showActivity

    val showChatWebview: LiveData<ChatWebviewPageLauncher>
        get() = _showChatWebview

    override fun getFaqShimmerData(): List<Any> {
        return faqShimmerDelegate.getFaqShimmerData()
    }
    fun onViewCreated() {
        // The placeholders go in first so the list shows shimmer until the fetch callback
        // overwrites it.
        getShimmerValues()
        fetchFaqCategoriesData()
        sendAnalyticalSimpleEvent("faq", javaClass.simpleName)
    }
    fun onDoAction(data: FaqCategoriesDTO) {
        // Any actionType other than these three strings is ignored.
        when (data.actionType) {
            "showQuestions" -> _showActivity.postValue(
                ActionData(
                    FaqTopQuestionsActivity::class.java.canonicalName,
                    hashMapOf("ARG_FAQ_CATEGORY_ID" to data)
                )
            )
            "showWebview" -> {
                // Unlike the activity requests, which use postValue, this sets the value at once.
                // A missing title or link becomes an empty string.
                _showChatWebview.value = ChatWebviewPageLauncher(
                    data.title ?: "",
                    data.link ?: "",
                )
            }
            "showContacts" -> _showActivity.postValue(
                ActionData(
                    FaqFeedbackActivity::class.java.canonicalName,
                    hashMapOf("ARG_FAQ_TITLE" to FaqFeedbackARG(data.title ?: ""))
                )
            )
        }
    }

    private fun fetchFaqCategoriesData() {
        // Whatever the use case hands back replaces the current list, including the placeholders.
        getFaqCategoriesUseCases.execute { data ->
            _faqCategoriesData.value = data
        }
    }

    private fun getShimmerValues() {
        _faqCategoriesData.value = getFaqShimmerData()
    }
}
