/*
 * Runs a step-by-step survey screen. On creation it loads the survey template; if the survey is
 * already completed it opens the result screen, otherwise it shows one question at a time. User
 * actions arrive through action and edit answer states kept in a map keyed by question code, and
 * each edit rebuilds the UI state for the current step, including whether the primary button is
 * enabled. On the last step the primary button turns the stored answers into domain answers and
 * sends them, then opens the result screen. Retry either reloads the template or resends the
 * answers, depending on whether questions were loaded.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.survey.api.presentation.analytics.SurveyAnalytics
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher
import kz.zalvafen.mfs.survey.impl.domain.model.Survey
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyAnswer
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyOption
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyQuestion
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyType
import kz.zalvafen.mfs.survey.impl.domain.repository.SurveyRepository
import kz.zalvafen.mfs.survey.impl.presentation.mapper.SurveyQuestionDvoMapper
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyAnswerState
import kz.zalvafen.mfs.survey.impl.presentation.screen.result.SurveyResultScreenBehavior
import kz.zalvafen.result.api.domain.model.Screen
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper

@Suppress("TooManyFunctions")
internal class SurveyViewModel(
    private val launcher: SurveyLauncher,
    private val surveyRepository: SurveyRepository,
    private val surveyAnalytics: SurveyAnalytics,
    private val surveyQuestionDvoMapper: SurveyQuestionDvoMapper,
    private val screenDvoMapper: ScreenDvoMapper,
) : ReplyViewModel<SurveyAction, SurveyUiState, SurveyEffect>(initialUiState = SurveyUiState()) {

    /**
     * Starts as the launcher code and may be replaced by the code returned with the template; it
     * is used only for analytics, while repository calls always pass launcher.surveyCode.
     */
    private var surveyCode = launcher.surveyCode
    private var surveyType: SurveyType = SurveyType.UNKNOWN
    private var questions: List<SurveyQuestion> = emptyList()
    /**
     * Zero-based index into questions; the UI shows stepIndex + 1 as the step number.
     */
    private var stepIndex = 0
    /**
     * Answers survive moving back and forward between steps, so returning to a step restores its
     * selections; entries are created lazily by answerFor.
     */
    private val answers = linkedMapOf<String, SurveyAnswerState>()
    /**
     * Makes the continue analytics event fire at most once per view model instance.
     */
    private var isContinueClickTracked = false

    init {
        // The template request starts as soon as the view model is created, so the screen begins
        // in the Loading state.
        loadTemplate()
    }

    override fun action(action: SurveyAction) {
        when (action) {
            SurveyAction.OnBackClicked -> onBackClicked()
            SurveyAction.OnRetryClicked -> onRetryClicked()
            SurveyAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is SurveyAction.OnOptionClicked -> onOptionClicked(action.optionCode)
            is SurveyAction.OnCommentChanged -> onCommentChanged(action.comment)
            is SurveyAction.OnRatingChanged -> onRatingChanged(action.rating)
            is SurveyAction.OnFollowUpOptionClicked -> onFollowUpOptionClicked(action.optionCode)
            is SurveyAction.OnFollowUpCommentChanged -> onFollowUpCommentChanged(action.comment)
        }
    }

    /**
     * Any failure while loading or mapping the template replaces the LCE state with Error; the
     * retry action later calls this again.
     */
    private fun loadTemplate() = viewModelScope.launchSafe(
        onError = { error ->
            setState(uiState.value.copy(lceState = LCEState.Error(error)))
        },
    ) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        when (val survey = surveyRepository.getTemplate(launcher.surveyCode)) {
            is Survey.Completed -> onSurveyCompleted(survey)
            is Survey.Questions -> onQuestionsLoaded(survey)
        }
    }

    private fun onSurveyCompleted(survey: Survey.Completed) {
        applySurveyInfo(survey)
        surveyAnalytics.onSurveyAlreadyCompleted(
            surveyCode = surveyCode,
            type = surveyType.value,
        )
        openResultScreen(screen = survey.screen)
    }

    private fun onQuestionsLoaded(survey: Survey.Questions) {
        // With no questions there is nothing to show, so the screen closes without ever leaving
        // Loading.
        if (survey.questions.isEmpty()) {
            setEffectSafely(SurveyEffect.NavigateBack)
            return
        }

        applySurveyInfo(survey)
        questions = survey.questions
        stepIndex = 0
        setState(uiState.value.copy(topBarTitle = survey.topBarTitle))
        goToStep(index = 0)
    }

    private fun applySurveyInfo(survey: Survey) {
        // A blank code from the backend falls back to the launcher code so analytics always gets a
        // value.
        surveyCode = survey.surveyCode.ifBlank { launcher.surveyCode }
        surveyType = survey.type
    }

    private fun goToStep(index: Int) {
        stepIndex = index
        updateState()
    }

    /**
     * Returns without changes when stepIndex points past the list. For example, at index 0 of
     * three questions this sets stepNumber 1 and stepsCount 3. isSubmitting is reset because a
     * step change means no request is in progress.
     */
    private fun updateState() {
        val question = currentQuestion() ?: return
        val answer = answerFor(question)
        val prevState = uiState.value

        setState(
            state = prevState.copy(
                lceState = LCEState.Content,
                stepNumber = stepIndex + 1,
                stepsCount = questions.size,
                question = surveyQuestionDvoMapper.map(
                    question = question,
                    answer = answer,
                ),
                buttonTitle = question.button?.title.orEmpty(),
                isButtonEnabled = isAnswerValid(
                    question = question,
                    answer = answer,
                ),
                isSubmitting = false,
            ),
        )
    }

    /**
     * On the first step, back leaves the screen; on later steps it only moves to the previous
     * question and keeps the stored answers.
     */
    private fun onBackClicked() {
        if (stepIndex > 0) {
            goToStep(index = stepIndex - 1)
        } else {
            setEffectSafely(SurveyEffect.NavigateBack)
        }
    }

    /**
     * An empty question list means the error came from loading the template; otherwise it came
     * from sending answers, so only the send is repeated.
     */
    private fun onRetryClicked() {
        if (questions.isEmpty()) {
            loadTemplate()
            return
        }
        sendAnswers()
    }

    private fun onPrimaryButtonClicked() {
        // Guards against clicks that arrive while the current answer is invalid or while answers
        // are being submitted.
        if (!uiState.value.isButtonEnabled || uiState.value.isSubmitting) return

        trackFirstContinueClick()

        // With three questions lastIndex is 2, so clicks at indexes 0 and 1 advance and the click
        // at index 2 submits.
        if (stepIndex < questions.lastIndex) {
            goToStep(index = stepIndex + 1)
        } else {
            sendAnswers()
        }
    }

    private fun trackFirstContinueClick() {
        if (isContinueClickTracked) return

        val question = currentQuestion() ?: return
        // The flag is set only after a current question exists, so a click before questions load
        // does not use up the single event.
        isContinueClickTracked = true
        surveyAnalytics.onContinueClicked(
            surveyCode = surveyCode,
            type = surveyType.value,
            questionCode = question.code,
        )
    }

    private fun onOptionClicked(optionCode: String) {
        when (val question = currentQuestion()) {
            is SurveyQuestion.SingleChoice -> {
                // Single choice always replaces the selection with the clicked option; clicking
                // the selected option again keeps it selected.
                updateAnswer(question) { select(it, optionCode, question.options, isSingle = true) }
            }

            is SurveyQuestion.MultipleChoice -> {
                updateAnswer(question) {
                    select(
                        state = it,
                        optionCode = optionCode,
                        options = question.options,
                        isSingle = false,
                        maxSelected = question.maxSelected,
                    )
                }
            }

            else -> Unit
        }
    }

    private fun onCommentChanged(comment: String) {
        val question = currentQuestion() ?: return
        updateAnswer(question) { it.copy(comment = comment) }
    }

    private fun onRatingChanged(rating: Int) {
        // Rating changes are ignored unless the current step is a rating question.
        val ratingQuestion = currentQuestion() as? SurveyQuestion.Rating ?: return
        updateAnswer(ratingQuestion) {
            // When the new rating resolves to the same follow-up code as before, the follow-up
            // answers are kept; otherwise they are dropped. A rating with no follow-up stores an
            // empty code.
            val followUpCode = ratingQuestion.findFollowUp(rating)?.code.orEmpty()
            it.copy(
                rating = rating,
                followUpCode = followUpCode,
                followUp = if (followUpCode == it.followUpCode) it.followUp else null,
            )
        }
    }

    private fun onFollowUpOptionClicked(optionCode: String) {
        updateFollowUp { followUp, answer ->
            select(
                state = answer,
                optionCode = optionCode,
                options = followUp.options,
                isSingle = false,
                maxSelected = followUp.maxSelected,
            )
        }
    }

    private fun onFollowUpCommentChanged(comment: String) {
        updateFollowUp { _, answer -> answer.copy(comment = comment) }
    }

    /**
     * Follow-up answers are nested in the rating question's answer state rather than stored under
     * the follow-up's own code. The edit is ignored when the current rating has no follow-up.
     */
    private fun updateFollowUp(
        block: (SurveyQuestion.MultipleChoice, SurveyAnswerState) -> SurveyAnswerState,
    ) {
        val rating = currentQuestion() as? SurveyQuestion.Rating ?: return
        val ratingAnswer = answerFor(rating)
        val followUp = rating.findFollowUp(ratingAnswer.rating) ?: return

        updateAnswer(rating) {
            it.copy(followUp = block(followUp, it.followUp ?: SurveyAnswerState()))
        }
    }

    private fun updateAnswer(
        question: SurveyQuestion,
        block: (SurveyAnswerState) -> SurveyAnswerState,
    ) {
        // answerFor first inserts a default state for a new question, then the block's result
        // replaces it and the screen state is rebuilt.
        answers[question.code] = block(answerFor(question))
        updateState()
    }

    private fun select(
        state: SurveyAnswerState,
        optionCode: String,
        options: List<SurveyOption>,
        isSingle: Boolean,
        maxSelected: Int = 1,
    ): SurveyAnswerState {
        // In multiple mode, clicking a selected option removes it, and clicking a new option at
        // the limit is ignored. For example, with maxSelected 2 and {a, b}, clicking c keeps {a,
        // b}, while clicking a gives {b}.
        val selected = when {
            isSingle -> setOf(optionCode)
            optionCode in state.selected -> state.selected - optionCode
            state.selected.size >= maxSelected -> state.selected
            else -> state.selected + optionCode
        }
        // The comment is kept only while some selected option accepts a comment; otherwise it is
        // cleared so a hidden comment is not sent.
        val comment = if (options.any { it.commentConfig != null && it.code in selected }) {
            state.comment
        } else {
            String.empty
        }
        return state.copy(selected = selected, comment = comment)
    }

    private fun sendAnswers() = viewModelScope.launchSafe(
        onError = { error ->
            setState(uiState.value.copy(lceState = LCEState.Error(error), isSubmitting = false))
        },
    ) {
        // While isSubmitting is true, onPrimaryButtonClicked returns early, which blocks a second
        // submission during the request.
        setState(uiState.value.copy(isSubmitting = true))
        val screen = surveyRepository.sendAnswers(
            code = launcher.surveyCode,
            answers = buildAnswers(),
        )
        setState(uiState.value.copy(isSubmitting = false))
        surveyAnalytics.onSurveySuccess(
            surveyCode = surveyCode,
            type = surveyType.value,
        )
        openResultScreen(screen)
    }

    /**
     * Answers follow the order of questions, not the order of edits. Questions with no stored
     * state or no usable selection are skipped.
     */
    private fun buildAnswers(): List<SurveyAnswer> = buildList {
        for (question in questions) {
            val answer = answers[question.code] ?: continue
            val madeAnswer = when (question) {
                is SurveyQuestion.SingleChoice -> {
                    // Here continue skips this question inside the buildList loop, so no empty
                    // single answer is added.
                    val selected = answer.selected.firstOrNull() ?: continue
                    SurveyAnswer.Single(
                        questionCode = question.code,
                        selectedOption = selected,
                        comment = answer.comment.takeIf { it.isNotBlank() },
                    )
                }

                is SurveyQuestion.MultipleChoice -> {
                    buildMultipleAnswer(
                        questionCode = question.code,
                        options = question.options,
                        answer = answer,
                    ) ?: continue
                }

                is SurveyQuestion.Rating -> {
                    // A rating of 0 means no rating was chosen, and that question is left out.
                    val rating = answer.rating.takeIf { it != 0 } ?: continue
                    val followUp = question.findFollowUp(rating)
                    SurveyAnswer.Rating(
                        questionCode = question.code,
                        rating = rating,
                        followUpAnswer = followUp?.let { followUpQuestion ->
                            buildMultipleAnswer(
                                questionCode = followUpQuestion.code,
                                options = followUpQuestion.options,
                                answer = answer.followUp ?: SurveyAnswerState(),
                            )
                        },
                    )
                }
            }
            add(madeAnswer)
        }
    }

    private fun buildMultipleAnswer(
        questionCode: String,
        options: List<SurveyOption>,
        answer: SurveyAnswerState,
    ): SurveyAnswer.Multiple? {
        // Filtering over options keeps the option list's order rather than click order and drops
        // codes that are not among the options. An empty result means no answer.
        val optionCodes = options
            .filter { it.code in answer.selected }
            .map(SurveyOption::code)
            .takeIf(List<String>::isNotEmpty)
            ?: return null
        return SurveyAnswer.Multiple(
            questionCode = questionCode,
            selectedOptions = optionCodes,
            comment = answer.comment.takeIf(String::isNotBlank),
        )
    }

    private fun isAnswerValid(
        question: SurveyQuestion,
        answer: SurveyAnswerState,
    ): Boolean = when (question) {
        is SurveyQuestion.SingleChoice -> {
            // Takes the first option, in list order, that is among the selections, and checks only
            // that option's comment rule.
            val selectedOption = question.options.firstOrNull { answer.selected.contains(it.code) }
            selectedOption != null && selectedOption.isCommentValid(answer)
        }

        is SurveyQuestion.MultipleChoice -> question.isValid(answer = answer)
        is SurveyQuestion.Rating -> {
            val followUp = question.findFollowUp(rating = answer.rating)
            val isFollowUpValid = followUp == null || followUp.isValid(
                answer = answer.followUp ?: SurveyAnswerState(),
            )
            // Valid only when a nonzero rating is chosen and, if that rating has a follow-up, the
            // follow-up meets its own count and comment rules.
            answer.rating != 0 && isFollowUpValid
        }
    }

    private fun SurveyQuestion.MultipleChoice.isValid(answer: SurveyAnswerState): Boolean {
        // For example, minSelected 1 and maxSelected 3 accept one to three selections; none
        // selected fails when minSelected is at least 1.
        val isAmountValid = answer.selected.size in minSelected..maxSelected
        // Only the first selected option that has a comment config decides comment validity, since
        // all options share one comment field.
        val commentOption = options.firstOrNull { it.code in answer.selected && it.commentConfig != null }
        val isCommentValid = commentOption == null || commentOption.isCommentValid(answer)
        return isAmountValid && isCommentValid
    }

    private fun SurveyOption.isCommentValid(answer: SurveyAnswerState): Boolean {
        val commentConfig = commentConfig ?: return true
        // Options without a config, or with a non-required config, always pass; a required one
        // needs a non-blank comment.
        return !commentConfig.required || answer.comment.isNotBlank()
    }

    private fun openResultScreen(screen: Screen) {
        // The domain screen is mapped for display and wrapped in a launcher that the effect hands
        // to the UI for navigation.
        val launcher = ResultLauncher(
            behavior = SurveyResultScreenBehavior(
                screen = screenDvoMapper.map(screen),
            ),
        )

        setEffectSafely(SurveyEffect.OpenResultScreen(launcher))
    }

    /**
     * Returns null for an out-of-range index, for example while questions is still empty.
     */
    private fun currentQuestion(): SurveyQuestion? = questions.getOrNull(stepIndex)

    private fun answerFor(question: SurveyQuestion): SurveyAnswerState {
        // getOrPut stores the default state, so even reading an answer creates a map entry for
        // that question.
        return answers.getOrPut(question.code) { SurveyAnswerState() }
    }
}
