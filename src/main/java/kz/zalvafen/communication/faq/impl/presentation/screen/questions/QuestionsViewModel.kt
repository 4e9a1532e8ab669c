/*
 * Drives the questions screen by loading the questions for the launcher's type on creation and
 * again on refresh. A successful load replaces the whole UI state, and a failure changes only its
 * load state. Feedback from the same response is kept aside so that a question click can pack it
 * with the question into a DetailsLauncher, log the click and emit a navigation effect.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.communication.faq.api.domain.analytics.FaqAnalytics
import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.questions.QuestionsTypeLauncher
import kz.zalvafen.communication.faq.impl.domain.model.Feedback
import kz.zalvafen.communication.faq.impl.domain.model.Question
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository
import kz.zalvafen.communication.faq.impl.presentation.mapper.FeedbackLauncherMapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class QuestionsViewModel(
    private val launcher: QuestionsTypeLauncher,
    private val faqRepository: FaqRepository,
    private val feedbackLauncherMapper: FeedbackLauncherMapper,
    private val faqAnalytics: FaqAnalytics
) : ScreenController<QuestionsAction, QuestionsUiState, QuestionsEffect> by DefaultScreenController(QuestionsUiState()),
    ViewModel() {
    /**
     * Set only by a successful load, so it stays empty until then, and a failed refresh keeps the
     * previous value.
     */
    private var feedbacks: List<Feedback> = emptyList()

    init {
        getData()
    }

    override fun action(action: QuestionsAction) {
        when (action) {
            is QuestionsAction.OnQuestionClicked -> onQuestionClicked(action.question)
            QuestionsAction.OnCloseClicked -> onCloseClicked()
            // Refresh runs the same load as init without first setting Loading, so the old content
            // or error stays on screen until the request ends.
            QuestionsAction.OnRefreshClicked -> getData()
        }
    }

    private fun getData() {
        // On failure only lceState is replaced, so the title and questions from an earlier load
        // stay in the state.
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) }
        ) {
            val questions = faqRepository.getQuestionsList(launcher.type)
            setState(
                QuestionsUiState(
                    title = questions.title,
                    questions = immutableListOf(questions.questions),
                    lceState = LCEState.Content
                )
            )
            feedbacks = questions.feedback
        }
    }

    private fun onCloseClicked() {
        setEffectSafely(QuestionsEffect.CloseScreen)
    }

    private fun onQuestionClicked(question: Question) {
        val feedbacksList = feedbackLauncherMapper.map(feedbacks)
        val launcher = DetailsLauncher(
            id = question.id,
            title = question.title,
            answer = question.answer,
            feedback = feedbacksList
        )
        // The effect is sent after the analytics call in the same coroutine, so an exception from
        // questionClick stops the details screen from opening.
        viewModelScope.launchSafe {
            faqAnalytics.questionClick(question.title)
            setEffect(QuestionsEffect.OpenDetailsScreen(launcher))
        }
    }
}
