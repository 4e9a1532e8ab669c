/*
 * Runs a timed quiz game screen. On creation it shows an operator-specific timer animation for
 * four seconds, then starts a game through the repository and runs a ten-second countdown for each
 * question. Submitting an answer, either by the user or when the countdown ends, cancels the
 * timer, sends the answer and starts a new timer, until question number 10 ends the game and shows
 * the results. Alongside this it loads extra-attempt purchase info into two cached dialogs, which
 * back the play-again flow once attempts run out: pack selection, then confirmation, then a
 * purchase call. Screen state is held in uiState and copied on every change, while atomic fields
 * hold the timer, the attempt count and the dialogs.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.api.domain.analytics.QuizAnalytics
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAnswer
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository
import kz.zalvafen.gamification.quiz.impl.presentation.screen.main.QuizDialogState
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.utils.CountDownTimerObservable
import kz.zalvafen.gamification.quiz.impl.presentation.utils.CountDownTimerState
import kz.zalvafen.gamification.quiz.impl.presentation.utils.TimerFormatter
import kz.zalvafen.gamification.quiz.impl.presentation.widget.AttemptPack

internal class QuizGameViewModel(
    private val launcher: QuizGameLauncher,
    private val quizGameRepository: QuizGameRepository,
    private val timerFormatter: TimerFormatter,
    private val analytics: QuizAnalytics,
    private val operatorType: OperatorType
) : ReplyViewModel<QuizGameAction, QuizGameUiState, QuizGameEffect>(
    initialUiState = QuizGameUiState()
) {
    /**
     * Holds the single live countdown. startTimer cancels and replaces it, and onCleared cancels
     * it.
     */
    private val countDownTimer: AtomicReference<CountDownTimerObservable?> = AtomicReference()
    /**
     * Starts from the launcher's count. It drops by one per completed game, rises with each
     * successful purchase, and play-again checks that it is above zero.
     */
    private val attemptsQuantity = AtomicInteger(launcher.attemptsQuantity)
    /**
     * The pack chosen in the selection dialog. Its code is parsed as the service id when the
     * purchase is accepted.
     */
    private val selectedAttemptPack = AtomicReference<Button?>()
    /**
     * Stays null until getAttemptPurchaseInfo succeeds. Until then, the dialog steps that read
     * this field or the next one do nothing.
     */
    private val confirmPurchaseDialog = AtomicReference<QuizPopup?>()
    private val availableAttemptPacksDialog = AtomicReference<QuizPopup?>()

    /**
     * Both calls launch coroutines, so the purchase info loads while the intro animation plays.
     */
    init {
        initiateTimerAnimation()
        getAttemptPurchaseInfo()
    }

    /**
     * Cancelling the countdown stops its callbacks from reaching setState after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        countDownTimer.get()?.cancel()
        countDownTimer.set(null)
        super.onCleared()
    }

    override fun action(action: QuizGameAction) {
        when (action) {
            // A force quit still finishes the game on the server, but it closes the screen instead
            // of showing results and does not use up an attempt.
            QuizGameAction.OnCloseClicked -> finishGame(isForceQuit = true)
            QuizGameAction.OnToggleCloseGameDialogVisibilityClicked -> toggleCloseGameDialogVisibility()
            QuizGameAction.OnNextClicked -> submitAnswer()
            QuizGameAction.OnDismissDialogClicked -> onDismissDialogClicked()
            is QuizGameAction.OnAnswerSelected -> selectAnswer(action.answer)
            is QuizGameAction.OnButtonClicked -> onButtonClicked(action.button)
            is QuizGameAction.OnAttemptPackClicked -> onAttemptsPackSelected(action.button)
        }
    }

    /**
     * Runs only after the intro animation. On failure handleError shows a snackbar and lceState is
     * left as it was.
     */
    private fun startGame() = viewModelScope.launchSafe(onError = ::handleError) {
        val game = quizGameRepository.startQuizGame()
        setState(
            uiState.value.copy(
                gameId = game.gameId,
                question = game.question,
                lceState = LCEState.Content
            )
        )
        startTimer()
    }

    private fun selectAnswer(answer: QuizGameAnswer? = null) {
        setState(uiState.value.copy(selectedAnswer = answer))
    }

    private fun submitAnswer() = viewModelScope.launchSafe(onError = ::handleError) {
        // Cancelling first stops a running countdown from reaching OnFinish and submitting the
        // same question a second time.
        countDownTimer.get()?.cancel()
        setState(uiState.value.copy(timer = String.empty))
        // Question number 10 is treated as the last one. finishGame sends the selected answer
        // itself, so submitAnswer is skipped.
        if (uiState.value.question?.number == 10) { finishGame(isForceQuit = false); return@launchSafe }
        val game = quizGameRepository.submitAnswer(
            gameId = uiState.value.gameId,
            questionId = uiState.value.question?.id ?: "",
            answerId = uiState.value.selectedAnswer?.id ?: ""
        )
        // Moves to the next question, clears the selection and starts a fresh countdown.
        setState(uiState.value.copy(question = game.question))
        selectAnswer()
        startTimer()
    }

    private fun finishGame(isForceQuit: Boolean = false) = viewModelScope.launchSafe(onError = ::handleError) {
        val game = quizGameRepository.finishQuizGame(
            gameId = uiState.value.gameId,
            questionId = uiState.value.question?.id ?: "",
            answerId = uiState.value.selectedAnswer?.id ?: ""
        )
        // Clears the selection and reports the correct-answer count to either the trial or the
        // standard analytics event.
        selectAnswer(null)
        if (launcher.isTrialGame) analytics.onFreeGameResult(game.result.correctAnswers)
        else analytics.onStandardGameResult(game.result.correctAnswers)
        if (!isForceQuit) {
            // Only a game played to the end consumes an attempt.
            attemptsQuantity.decrementAndGet()
            setState(uiState.value.copy(screenState = QuizScreenState.Results(game)))
        } else {
            setEffect(QuizGameEffect.CloseScreen)
        }
    }

    private fun getAttemptPurchaseInfo() = viewModelScope.launchSafe(onError = ::handleError) {
        val purchaseInfo = quizGameRepository.getQuizExtraAttemptInfo()
        // Buttons with action CANCEL or ACCEPT go to the confirmation dialog. Every other button
        // is treated as an attempt pack.
        val (cancelButtons, buyButtons) = purchaseInfo.buttons.partition {
            it.action == "CANCEL" || it.action == "ACCEPT"
        }
        confirmPurchaseDialog.set(QuizPopup(
            title = purchaseInfo.subtitle,
            description = purchaseInfo.buyInfo,
            buttons = cancelButtons.sortedBy { it.action })
        )
        availableAttemptPacksDialog.set(QuizPopup(title = purchaseInfo.title, buttons = buyButtons))
    }

    private fun toggleCloseGameDialogVisibility() {
        setState(uiState.value.copy(isCloseGameDialogVisible = !uiState.value.isCloseGameDialogVisible))
    }

    private fun startTimer() {
        countDownTimer.get()?.cancel()
        // Resets the display to the full ten seconds with empty progress before the new countdown
        // emits anything.
        setState(uiState.value.copy(timer = "00:10", timerProgress = 0F))
        countDownTimer.set(CountDownTimerObservable(10000L, 50L))
        countDownTimer.get()?.observeState()?.onEach {
            when (it) {
                is CountDownTimerState.OnFinish -> {
                    setState(uiState.value.copy(timer = "00:00", timerProgress = 1F))
                    // Submits whatever answer is selected when time runs out. If none is selected,
                    // the answer id is sent as an empty string.
                    submitAnswer()
                }
                is CountDownTimerState.OnTick -> {
                    // it.millisecond is read as time remaining. For example, 7500 remaining gives
                    // 2500 elapsed, a progress of 0.25 and 7 seconds shown, because the division
                    // truncates 7.5 down to 7.
                    val totalTime = 10000L - it.millisecond
                    val progress = totalTime / 10000F
                    val remainingTimeSeconds = (it.millisecond / 1000).toInt()
                    val remainingTime = timerFormatter.formatTimeMinutesSeconds(remainingTimeSeconds)
                    setState(uiState.value.copy(timer = remainingTime, timerProgress = progress))
                }
            }
        }?.launchIn(viewModelScope)
        countDownTimer.get()?.start()
    }

    /**
     * Also used for play-again, so every new game repeats the animation. There is no onError
     * handler here, unlike the other launches.
     */
    private fun initiateTimerAnimation() = viewModelScope.launchSafe {
        val animationRes = when (operatorType) {
            OperatorType.Talrevia -> kz.zalvafen.gamification.quiz.impl.R.raw.animation_timer_talrevia
            OperatorType.Tele2 -> kz.zalvafen.gamification.quiz.impl.R.raw.animation_timer
        }
        setState(
            uiState.value.copy(
                screenState = QuizScreenState.TimerAnimation(
                    animationResId = animationRes,
                )
            )
        )
        delay(4000)
        // startGame launches its own coroutine, so the game request starts only after the
        // four-second animation.
        setState(uiState.value.copy(screenState = QuizScreenState.MainContent))
        startGame()
    }

    private fun onButtonClicked(button: Button?) {
        // Button actions are matched as plain strings. A null button or any unknown action closes
        // the screen.
        when (button?.action) {
            "DEPOSIT" -> {
                // Opening the refill screen also hides the purchase dialog.
                setEffectSafely(QuizGameEffect.OpenRefillBalanceScreen)
                onDismissDialogClicked()
            }
            "SUBSCRIBE" -> {
                if (launcher.isTrialGame) analytics.onFreeGameConnectClick()
                setEffectSafely(QuizGameEffect.OpenSubscriptionScreen(QuizSubscriptionLauncher(isTrialGame = launcher.isTrialGame)))
            }
            "PLAY_AGAIN" -> onPlayAgainClicked()
            "ACCEPT" -> onAcceptPurchaseClicked()
            "CANCEL" -> onDismissDialogClicked()
            else -> setEffectSafely(QuizGameEffect.CloseScreen)
        }
    }

    /**
     * If no attempts are left and the pack dialog has not loaded, nothing happens.
     */
    private fun onPlayAgainClicked() = when (attemptsQuantity.get() > 0) {
        true -> initiateTimerAnimation()
        false -> availableAttemptPacksDialog.get()?.let {
            setState(
                uiState.value.copy(
                    purchaseDialogState = QuizDialogState.PackSelection(dialog = it)
                )
            )
        }
    }

    private fun onAttemptsPackSelected(selectedPack: Button) {
        // The pack is stored only when the confirmation dialog is available to show next.
        confirmPurchaseDialog.get()?.let {
            selectedAttemptPack.set(selectedPack)
            setState(uiState.value.copy(purchaseDialogState = QuizDialogState.ConfirmPurchase(dialog = it)))
        }
    }

    private fun onAcceptPurchaseClicked() = viewModelScope.launchSafe(
        onError = {
            sendAnalyticsEvent(success = false, error = it.localizedMessage ?: "")
            handleError(it)
        }) {
        // A missing pack or a non-numeric code ends the purchase silently, before the loading
        // state is shown.
        val serviceId = selectedAttemptPack.get()?.code ?: return@launchSafe
        val serviceIdLong = serviceId.toLongOrNull() ?: return@launchSafe
        setState(uiState.value.copy(purchaseDialogState = QuizDialogState.PurchaseLoading()))
        quizGameRepository.purchaseAttempt(serviceIdLong).let {
            when {
                // A popup in the response is reported as a failed purchase using its messageCode.
                // It is then shown as the refill dialog, with buttons sorted by action in
                // descending order.
                it.popup.isNotNull() -> {
                    val popup =
                        it.popup?.copy(buttons = it.popup!!.buttons.sortedByDescending { button -> button.action })!!
                    setState(uiState.value.copy(purchaseDialogState = QuizDialogState.RefillBalance(dialog = popup)))
                    sendAnalyticsEvent(success = false, error = it.popup?.messageCode)
                }

                // A message in the response counts as success. The number of attempts added is
                // looked up from the service id, and the dialog is closed.
                it.message.isNotNull() -> {
                    val extraAttemptsQuantity =
                        AttemptPack.getAttemptsCountByServiceId(serviceIdLong.toString())
                    attemptsQuantity.getAndAdd(extraAttemptsQuantity)
                    val effect = QuizGameEffect.ShowSnackbar(it.message ?: "", SnackbarType.Success)
                    setEffect(effect)
                    sendAnalyticsEvent(success = true)
                    setState(uiState.value.copy(purchaseDialogState = QuizDialogState.Hidden))
                }
            }
        }
    }

    private fun sendAnalyticsEvent(success: Boolean, error: String? = null) {
        analytics.onAttemptPurchaseClick(success, error)
    }

    private fun onDismissDialogClicked() {
        setState(uiState.value.copy(purchaseDialogState = QuizDialogState.Hidden))
    }

    private fun handleError(error: Throwable) {
        // Falls back to an empty snackbar text when the error has no message.
        val effect = QuizGameEffect.ShowSnackbar(error.localizedMessage ?: "", SnackbarType.Error)
        setEffectSafely(effect)
    }
}
