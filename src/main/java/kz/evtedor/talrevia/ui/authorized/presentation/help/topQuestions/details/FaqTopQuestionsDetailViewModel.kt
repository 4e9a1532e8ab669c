/*
 * Turns the FAQ question and title passed in a Bundle into screen events, and sends the user's
 * useful or not-useful feedback. onViewCreated must run first, because it stores the question that
 * sendFeedBack and sendMainValuesData read. Questions that got feedback are kept in
 * stubDataHolder.answeredFaqs, so reopening one of them emits showAnswerView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.details

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.domain.SendFaqFeedbackUseCase

class FaqTopQuestionsDetailViewModel(
    private val stubDataHolder: StubDataHolder,
    private val sendFaqFeedbackUseCase: SendFaqFeedbackUseCase
) : CoreLaunchViewModel() {

    /**
     * Set only in onViewCreated, and null when the Bundle is null or has no question under the
     * key.
     */
    private var data: FaqQuestionsDTO? = null

    private val _faqDetailsData = SingleLiveEvent<Pair<FaqQuestionsDTO, String>>()
    val faqDetailsData: LiveData<Pair<FaqQuestionsDTO, String>> get() = _faqDetailsData

    private val _showImage = SingleLiveEvent<String>()
    val showImage: LiveData<String> get() = _showImage

    private val _showVideo = SingleLiveEvent<String>()
    val showVideo: LiveData<String> get() = _showVideo

    private val _showAnswerView = SingleLiveEvent<Unit>()
    val showAnswerView: LiveData<Unit> get() = _showAnswerView

    private val _showWebView = SingleLiveEvent<FaqQuestionsDTO>()
    val showWebView: LiveData<FaqQuestionsDTO> get() = _showWebView

    private val _showTextView = SingleLiveEvent<FaqQuestionsDTO>()
    val showTextView: LiveData<FaqQuestionsDTO> get() = _showTextView

    private var title: String = ""

    fun onViewCreated(arguments: Bundle?) {

        data = arguments?.getParcelable("ARG_QUESTION_FAQ_ITEM")
        title = arguments?.getString("ARG_FAQ_TITLE").orEmpty()

        // Image wins over video: a question with both emits only showImage, and one with neither
        // sends no media event.
        if (!data?.image.isNullOrEmpty()) {
            _showImage.value = data?.image
        } else if (!data?.video.isNullOrEmpty()) {
            _showVideo.value = data?.video
        }

        // Answers containing tables are shown in a web view
        if (data?.answer?.contains("table") == true) {
            _showWebView.value = data
        }
        else {
            // The text path also emits the question paired with its title, while the web-view path
            // emits only the question.
            sendMainValuesData()
            _showTextView.value = data
        }

        // This set is filled by sendFeedBack, so feedback sent earlier for this questionId shows
        // the answered view when the screen opens again.
        val alreadyAnswered = stubDataHolder.answeredFaqs
        if (alreadyAnswered.contains(data?.questionId)) {
            _showAnswerView.value = Unit
        }
    }

    fun sendFeedBack(useful: Boolean) {
        data?.questionId?.let {
            stubDataHolder.answeredFaqs.add(it)
        }

        // With no stored question the use case still runs, with an empty id, and the message in
        // its result is shown as a success.
        sendFaqFeedbackUseCase.execute(data?.questionId.orEmpty() to useful) {
            showSuccessMessage(it.message)
        }
    }

    /**
     * Requires onViewCreated to have stored a question first.
     */
    fun sendMainValuesData() {
        _faqDetailsData.value = data!! to title
    }

}
