/*
 * Drives the quiz main screen: on creation it loads the quiz attempt data and the extra-attempt
 * purchase data, copies the attempt data into one immutable UI state, and turns user actions into
 * either state changes (mostly the dialog shown) or one-shot effects such as navigation and
 * snackbars. State shared between calls lives in thread-safe holders: the running countdown, the
 * two cached purchase popups, the chosen attempt pack and a queue of unshown prizes. Buying extra
 * attempts needs a fixed order: the purchase data must have loaded, then the buy action shows the
 * pack list, a pack click stores the pack and shows the confirmation, and ACCEPT buys the stored
 * pack.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.api.domain.analytics.QuizAnalytics
import kz.zalvafen.gamification.quiz.impl.domain.exception.QuizGameAttemptsException
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.RatingNavigationResult
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.SubscriptionNavigationResult
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.utils.CountDownTimerObservable
import kz.zalvafen.gamification.quiz.impl.presentation.utils.CountDownTimerState
import kz.zalvafen.gamification.quiz.impl.presentation.utils.TimerFormatter

/**
 * Starts from a default QuizGameMainUiState and replaces it by copying through setState. Actions
 * come in only through action().
 */
internal class QuizGameMainViewModel(
    private val quizGameRepository: QuizGameRepository,
    private val timerFormatter: TimerFormatter,
    private val analytics: QuizAnalytics,
) : ReplyViewModel<QuizGameMainAction, QuizGameMainUiState, QuizGameMainEffect>(QuizGameMainUiState()) {

    /**
     * Holds at most one countdown. It is cancelled at the start of every attempts load and in
     * onCleared, so only the timer from the latest load updates the attempts title.
     */
    private val countDownTimer = AtomicReference<CountDownTimerObservable?>()
    /**
     * Set from isFirstTime only on the initial load and cleared by closeOnboardingScreen. A
     * refresh copies this value into state, so onboarding the user closed stays closed.
     */
    private val isOnboardingShown = AtomicBoolean(false)
    /**
     * Stays null until getAttemptPurchaseInfo succeeds. Until then a buy-attempt action changes
     * nothing.
     */
    private val availableAttemptPacksDialog = AtomicReference<QuizPopup?>()
    /**
     * Stays null until getAttemptPurchaseInfo succeeds. Until then a pack click neither stores the
     * pack nor shows the confirmation.
     */
    private val confirmPurchaseDialog = AtomicReference<QuizPopup?>()
    /**
     * Written only when a pack is clicked and read by the ACCEPT action. No code here resets it.
     */
    private val selectedAttemptPack = AtomicReference<Button?>()
    /**
     * Prizes still to be shown, filled only on the initial load. checkPrizeDialog takes them one
     * at a time from the front.
     */
    private val prizes = CopyOnWriteArrayList<QuizGameAttempts.Prize>()

    /**
     * Both requests run in separate coroutines, so either may finish first. Buttons that depend on
     * purchase info do nothing until it arrives.
     */
    init {
        analytics.onBannerClick()
        getQuizAttempts()
        getAttemptPurchaseInfo()
    }

    /**
     * Cancels the countdown before the scope ends, so it does not keep ticking after the screen is
     * gone.
     */
    override fun onCleared() {
        countDownTimer.get()?.cancel()
        countDownTimer.set(null)
        super.onCleared()
    }

    /**
     * Navigation actions only emit effects. Dialog, onboarding and purchase actions change state
     * through the private helpers below.
     */
    override fun action(action: QuizGameMainAction) {
        when (action) {
            is QuizGameMainAction.OnRefresh -> getQuizAttempts(false)
            is QuizGameMainAction.OnCloseClicked -> setEffectSafely(QuizGameMainEffect.CloseScreen)
            is QuizGameMainAction.OnRulesClicked -> setEffectSafely(QuizGameMainEffect.OpenRulesScreen)
            is QuizGameMainAction.OnOnboardingPlayClicked -> closeOnboardingScreen()
            is QuizGameMainAction.OnSubscriptionClicked -> {
                // The subscription entry from this screen always opens the non-trial variant.
                val launcher = QuizSubscriptionLauncher(
                    isTrialGame = false
                )
                setEffectSafely(
                    QuizGameMainEffect.OpenSubscriptionScreen(
                        launcher = launcher
                    )
                )
            }
            is QuizGameMainAction.OnRatingClicked -> setEffectSafely(QuizGameMainEffect.OpenRatingScreen)
            is QuizGameMainAction.OnDismissDialogClicked -> onDismissDialogClicked()
            is QuizGameMainAction.OnRewardsClicked -> setEffectSafely(QuizGameMainEffect.OpenRewardsScreen)
            is QuizGameMainAction.OnStreakClicked -> setEffectSafely(QuizGameMainEffect.OpenStreakScreen)
            is QuizGameMainAction.OnButtonClicked -> onButtonClicked(action.button?.action)
            is QuizGameMainAction.OnAttemptPackClicked -> onAttemptsPackSelected(action.button)
            is QuizGameMainAction.OnNavigationResult -> handleNavigationResult(action.result)
            is QuizGameMainAction.OnUpdateButtonClicked ->
                setEffectSafely(QuizGameMainEffect.OpenPlayStore(action.link))
        }
    }

    /**
     * A load with isInitialLoading = false (pull-to-refresh or after a purchase) refreshes the
     * screen data without touching onboarding or the prize queue.
     */
    private fun getQuizAttempts(isInitialLoading: Boolean = true) =
        viewModelScope.launchSafe(
            block = {
                countDownTimer.get()?.cancel()
                val quizAttempts = quizGameRepository.getQuizAttempts()
                if (isInitialLoading) {
                    // For example, a first-time user (isFirstTime = true) gets onboarding visible
                    // in the state set below.
                    isOnboardingShown.set(quizAttempts.isFirstTime)
                    prizes.clear()
                    prizes.addAll(quizAttempts.prizes)
                    // Runs before the state copy below. That copy does not change dialogState, so
                    // the first prize dialog chosen here survives it.
                    checkPrizeDialog()
                }
                uiState.value.copy(
                    onboardingSubtitle = quizAttempts.publicOfferScreen.subtitle,
                    onboardingDescription = quizAttempts.publicOfferScreen.description,
                    publicOfferImageUrl = quizAttempts.publicOfferScreen.imageUrl,
                    publicOffer = quizAttempts.publicOfferScreen.publicOffer,
                    publicOfferUrl = quizAttempts.publicOfferScreen.publicOfferUrl,
                    publicOfferButton = quizAttempts.publicOfferScreen.buttons.firstOrNull(),
                    imageUrl = quizAttempts.imageUrl,
                    title = quizAttempts.title,
                    subtitle = quizAttempts.subtitle,
                    ratingTitle = quizAttempts.place.title,
                    dailyRatingText = quizAttempts.place.dailyPlace.text,
                    dailyRatingScore = quizAttempts.place.dailyPlace.score,
                    monthlyRatingText = quizAttempts.place.monthlyPlace.text,
                    monthlyRatingScore = quizAttempts.place.monthlyPlace.score,
                    attemptsTitle = quizAttempts.attempt.title,
                    attemptsQuantity = quizAttempts.attempt.quantity,
                    button = quizAttempts.buttons.firstOrNull(),
                    isSubscribed = quizAttempts.isSubscribed,
                    isFirstTime = quizAttempts.isFirstTime,
                    isOnboardingShown = isOnboardingShown.get(),
                    streak = quizAttempts.streak,
                    lceState = LCEState.Content
                ).let(::setState)

                val timerDuration = quizAttempts.attempt.timerAttempts.toLongOrNull()
                if (timerDuration != null) {
                    // timerAttempts is a number of seconds as text. For example, "90" starts a 90
                    // 000 ms countdown, while empty or non-numeric text starts no timer and leaves
                    // the plain attempts title.
                    startTimer(
                        timerDuration = timerDuration,
                        title = quizAttempts.attempt.title
                    )
                }
            },
            onError = {
                if (it is QuizGameAttemptsException) {
                    // This exception becomes an update-required dialog carrying the exception.
                    // lceState is set to Content so the screen does not stay in loading.
                    uiState.value.copy(
                        dialogState = QuizDialogState.UpdateRequired(it),
                        lceState = LCEState.Content
                    ).let(this::setState)
                } else {
                    // Other failures only show an error snackbar. The current lceState is left
                    // unchanged.
                    handleError(it)
                }
            }
        )

    /**
     * Dispatches on the server-supplied action code of a button. Rating results also arrive here
     * through handleNavigationResult.
     */
    private fun onButtonClicked(action: String?) {
        // A button without an action, or with a blank one, does nothing.
        if (action.isNullOrBlank()) return

        // Any non-blank code not listed here reaches the else branch and starts a standard,
        // non-trial game.
        when (action) {
            "SUBSCRIBE", "TO_SUBSCRIPTION" -> {
                // Logged only for subscribe buttons inside the screen content, not for the header
                // subscription action.
                analytics.onConnectFromMainClick()
                val launcher = QuizSubscriptionLauncher(
                    isTrialGame = false
                )
                setEffectSafely(
                    QuizGameMainEffect.OpenSubscriptionScreen(
                        launcher = launcher
                    )
                )
            }
            "PLAY_AGAIN" -> checkPrizeDialog()
            "BUY_ATTEMPT", "TO_BUY_ATTEMPTS" -> onBuyAttemptClicked()
            "ACCEPT" -> onAcceptPurchaseClicked()
            "PLAY_TRIAL" -> {
                // The trial game gets the current attempts quantity from state, which may be from
                // before a refresh that is still running.
                analytics.onFreeGameClick()
                setEffectSafely(
                    QuizGameMainEffect.OpenQuizGameScreen(
                        launcher = QuizGameLauncher(
                            isTrialGame = true,
                            attemptsQuantity = uiState.value.attemptsQuantity
                        )
                    )
                )
            }
            "DEPOSIT", "TO_TOP_UP" -> {
                // Navigates to balance top-up and hides the refill dialog that offered the button.
                setEffectSafely(QuizGameMainEffect.OpenRefillBalanceScreen)
                onDismissDialogClicked()
            }
            "CANCEL" -> onDismissDialogClicked()
            else -> {
                // Default path: a paid game using the attempts quantity currently in state.
                analytics.onStandardGameClick()
                setEffectSafely(
                    QuizGameMainEffect.OpenQuizGameScreen(
                        launcher = QuizGameLauncher(
                            isTrialGame = false,
                            attemptsQuantity = uiState.value.attemptsQuantity
                        )
                    )
                )
            }
        }
    }

    /**
     * Clears both the flag and the state, so a later refresh cannot bring onboarding back.
     */
    private fun closeOnboardingScreen() {
        isOnboardingShown.set(false)
        uiState.value.copy(
            isOnboardingShown = false
        ).let(this::setState)
        // The onboarding play tap is logged after the state has been updated.
        analytics.onAcceptPlayClick()
    }

    /**
     * Results of any other type are ignored. A rating result's action goes through the same button
     * dispatch as on-screen buttons.
     */
    private fun handleNavigationResult(result: Any) {
        when (result) {
            is SubscriptionNavigationResult -> setEffectSafely(
                QuizGameMainEffect.ShowSnackbar(
                    result.message,
                    result.snackbarType
                )
            )
            is RatingNavigationResult -> onButtonClicked(result.action)
        }
    }

    /**
     * Takes the duration in seconds and ticks once per second. Each tick rewrites only
     * attemptsTitle, as the given title followed by the formatted time left.
     */
    private fun startTimer(timerDuration: Long, title: String) {
        // Converts seconds to milliseconds. 1000 is the tick interval in milliseconds.
        countDownTimer.set(CountDownTimerObservable(timerDuration * 1000, 1000))
        countDownTimer.get()?.observeState()?.onEach {
            if (it is CountDownTimerState.OnTick) {
                // Integer division truncates: a tick at 65 500 ms formats as 65 seconds, so the
                // title becomes "<title> <formatted 65 s>".
                timerFormatter.formatTime((it.millisecond / 1000).toInt()).let { format ->
                    "$title $format"
                }.run {
                    uiState.value.copy(
                        attemptsTitle = this
                    ).let(this@QuizGameMainViewModel::setState)
                }
            }
        }?.launchIn(viewModelScope)
        // The timer is started after its state flow is hooked to viewModelScope.
        countDownTimer.get()?.start()
    }

    /**
     * Splits the purchase buttons into two cached popups. Neither popup is shown here.
     */
    private fun getAttemptPurchaseInfo() =
        viewModelScope.launchSafe(
            block = {
                val attemptPurchaseInfo = quizGameRepository.getQuizExtraAttemptInfo()

                // Accept/cancel buttons belong to the confirmation dialog, the rest are attempt packs
                attemptPurchaseInfo.buttons.partition {
                    // partition puts matching buttons first: CANCEL and ACCEPT go to the
                    // confirmation dialog, and all others are the attempt packs.
                    it.action == "CANCEL" || it.action == "ACCEPT"
                }.let { (secondaryActions, regularActions) ->
                    availableAttemptPacksDialog.set(
                        QuizPopup(
                            title = attemptPurchaseInfo.title,
                            buttons = regularActions
                        )
                    )

                    // Sorting by action code puts ACCEPT before CANCEL, since it compares the
                    // strings alphabetically.
                    confirmPurchaseDialog.set(
                        QuizPopup(
                            title = attemptPurchaseInfo.subtitle,
                            description = attemptPurchaseInfo.buyInfo,
                            buttons = secondaryActions.sortedBy { it.action }
                        )
                    )
                }
            },
            onError = ::handleError
        )

    /**
     * Shows the cached pack list. If purchase info has not loaded, the dialog state stays as it
     * is.
     */
    private fun onBuyAttemptClicked() {
        availableAttemptPacksDialog.get()?.let {
            uiState.value.copy(
                dialogState = QuizDialogState.PackSelection(dialog = it)
            ).let(::setState)
        }
    }

    /**
     * The pack is stored only when the confirmation popup exists, so ACCEPT never sees a pack
     * picked without that dialog.
     */
    private fun onAttemptsPackSelected(selectedPack: Button) {
        confirmPurchaseDialog.get()?.let {
            selectedAttemptPack.set(selectedPack)
            uiState.value.copy(
                dialogState = QuizDialogState.ConfirmPurchase(dialog = it)
            ).let(::setState)
        }
    }

    /**
     * Stops without changing anything if no pack was chosen or its code is not a whole number. For
     * example, code "12" buys product 12.
     */
    private fun onAcceptPurchaseClicked() =
        viewModelScope.launchSafe(
            block = {
                val currentPack = selectedAttemptPack.get() ?: return@launchSafe
                val productId = currentPack.code?.toLongOrNull() ?: return@launchSafe

                uiState.value.copy(
                    dialogState = QuizDialogState.PurchaseLoading()
                ).let(::setState)

                val purchaseResult = quizGameRepository.purchaseAttempt(productId)

                when {
                    // A non-null message counts as success and is checked first, so if both
                    // message and popup are present the popup is ignored.
                    purchaseResult.message.isNotNull() -> {
                        sendAnalyticsEvent(isSuccess = true)
                        // The refresh starts in its own coroutine and is not awaited. The dialog
                        // is hidden and the snackbar shown before new data arrives.
                        getQuizAttempts(false)

                        uiState.value.copy(
                            dialogState = QuizDialogState.Hidden
                        ).let(::setState)

                        setEffect(
                            QuizGameMainEffect.ShowSnackbar(
                                message = purchaseResult.message.orEmpty(),
                                snackbarType = SnackbarType.Success,
                            )
                        )
                    }
                    // A popup in place of a message is logged as a failure with its message code.
                    // The popup is then shown as the refill-balance dialog.
                    purchaseResult.popup.isNotNull() -> {
                        sendAnalyticsEvent(
                            isSuccess = false,
                            error = purchaseResult.popup?.messageCode
                        )

                        // Buttons are sorted by action code in descending order. For example,
                        // DEPOSIT comes before CANCEL.
                        uiState.value.copy(
                            dialogState = QuizDialogState.RefillBalance(
                                dialog = purchaseResult.popup?.copy(
                                    buttons = purchaseResult.popup?.buttons?.sortedByDescending {
                                        it.action
                                    }.orEmpty(),
                                )!!
                            )
                        ).let(::setState)
                    }
                }
            },
            onError = {
                sendAnalyticsEvent(
                    isSuccess = false,
                    error = it.localizedMessage.orEmpty()
                )
                handleError(it)
            }
        )

    /**
     * All purchase outcomes log through this one event, with success and an optional error text.
     */
    private fun sendAnalyticsEvent(
        isSuccess: Boolean,
        error: String? = null
    ) {
        // The error is null on success.
        analytics.onAttemptPurchaseClick(
            isSuccess = isSuccess,
            error = error
        )
    }

    /**
     * Shows the first queued prize and removes it from the queue. When the queue is empty it hides
     * any dialog instead. PLAY_AGAIN calls this, so each tap moves to the next prize and then
     * closes.
     */
    private fun checkPrizeDialog() =
        prizes.firstOrNull()?.let {
            uiState.value.copy(
                dialogState = QuizDialogState.Prize(prize = it)
            ).run(::setState)

            // Removed after the state is set, so the prize shown is the one taken off the queue.
            prizes.remove(it)
        } ?: onDismissDialogClicked()

    /**
     * Used both for explicit dismissal and as the end step of other flows, such as top-up, cancel
     * and an empty prize queue.
     */
    private fun onDismissDialogClicked() {
        uiState.value.copy(
            dialogState = QuizDialogState.Hidden
        ).let(::setState)
    }

    /**
     * Shows the throwable's localized message as an error snackbar, or an empty message when it
     * has none.
     */
    private fun handleError(error: Throwable) =
        setEffectSafely(
            QuizGameMainEffect.ShowSnackbar(
                message = error.localizedMessage.orEmpty(),
                snackbarType = SnackbarType.Error
            )
        )
}
