/*
 * Drives the FAQ feedback screen. onViewCreated reads the title from the launching Intent, puts
 * placeholder shimmer rows into faqFeedbackData, then starts the use case, whose callback
 * overwrites that same stream with the real entries and sets isEmptyData. setFeedbackType takes a
 * contact the user tapped and sends it either to showUrl or to phoneFeedbackType.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback

import android.content.Intent
import android.util.Patterns

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.FaqFeedbackARG
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqFeedbackUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerData
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerDataDelegate
import kz.evtedor.talrevia.utils.ext.removeSpaces

class FaqFeedbackViewModel(
    private val getFaqFeedbackUseCase: GetFaqFeedbackUseCase
) : CoreLaunchViewModel(), UIFaqShimmerData by UIFaqShimmerDataDelegate() {

    /**
     * Carries the shimmer placeholders first and then the loaded entries, so it is typed List<Any>
     * to hold both kinds of row.
     */
    private val _faqFeedbackData = SingleLiveEvent<List<Any>>()
    val faqFeedbackData: LiveData<List<Any>> get() = _faqFeedbackData

    /**
     * Receives any contact that fails the web URL test, unchanged.
     */
    private val _phoneFeedbackType = SingleLiveEvent<String>()
    val phoneFeedbackType: LiveData<String> get() = _phoneFeedbackType

    private val _isEmptyData = SingleLiveEvent<Boolean>()
    val isEmptyData: LiveData<Boolean> get() = _isEmptyData

    private val _setTitle = SingleLiveEvent<String>()
    val setTitle: LiveData<String> get() = _setTitle

    private val _showUrl = SingleLiveEvent<String>()
    val showUrl: LiveData<String> get() = _showUrl

    /**
     * Order matters: the shimmer list must be set before the load starts, or the placeholders
     * could replace real data that has already arrived.
     */
    fun onViewCreated(intent: Intent?) {
        setTitle(intent)
        getShimmerData()
        loadFaqFeedbackData()
        sendAnalyticalSimpleEvent("faqFeedback", javaClass.simpleName)
    }

    private fun getShimmerData() {
        _faqFeedbackData.value = getFaqShimmerData()
    }

    private fun setTitle(intent: Intent?) {
        // If the intent is null or lacks the extra, the title emitted is null.
        val faqFeedbackArg = intent?.getParcelableExtra<FaqFeedbackARG>("ARG_FAQ_TITLE")
        _setTitle.value = faqFeedbackArg?.title
    }

    private fun loadFaqFeedbackData() {
        getFaqFeedbackUseCase.execute {
            _faqFeedbackData.value = it.entries
            // A null entries list and an empty one both set the empty flag to true.
            _isEmptyData.value = it.entries.isNullOrEmpty()
        }
    }

    fun setFeedbackType(contact: String) {
        if (Patterns.WEB_URL.matcher(contact.removeSpaces()).matches()) {
            _showUrl.value = contact
        } else {
            _phoneFeedbackType.value = contact
        }
    }
}
