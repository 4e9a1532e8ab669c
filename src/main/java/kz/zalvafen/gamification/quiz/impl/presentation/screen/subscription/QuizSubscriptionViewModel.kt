/*
 * Drives a quiz subscription screen: on creation it loads the subscription info into the UI state,
 * then routes each button click by its action string to a repository call, a dialog change or a
 * one-off effect. The enable, disable and check calls run in viewModelScope, raise isLoading while
 * they run and route any failure to handleError. The options list is written by the subscription
 * check and read later when the user rejects the discount, so that check has to come first.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.api.domain.analytics.QuizAnalytics
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionCheck
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository

internal class QuizSubscriptionViewModel(
    private val launcher: QuizSubscriptionLauncher,
    private val quizGameRepository: QuizGameRepository,
    private val analytics: QuizAnalytics
) : ReplyViewModel<QuizSubscriptionAction, QuizSubscriptionUiState, QuizSubscriptionEffect>(
    initialUiState = QuizSubscriptionUiState()
) {

    /**
     * Messages from the latest checkSubscription result; stays empty until
     * BUTTON_CANCEL_SUBSCRIPTION has been handled, so onNoNeedButtonClicked finds nothing before
     * that.
     */
    private var options: List<QuizSubscriptionCheck.Message> = emptyList()

    init {
        // Starts loading as soon as the view model is created; success or failure both end with
        // lceState set to Content.
        fetchSubscriptionInfo()
    }

    override fun action(action: QuizSubscriptionAction) {
        when (action) {
            is QuizSubscriptionAction.OnButtonClicked -> onButtonClicked(action.button)
            QuizSubscriptionAction.OnCloseClicked -> {
                setEffectSafely(QuizSubscriptionEffect.PopUpToGameMainWithRefresh)
            }
        }
    }

    /**
     * Fills the screen from the repository and shows only the first returned button, leaving it
     * null when the list is empty.
     */
    private fun fetchSubscriptionInfo() = viewModelScope.launchSafe(
        onError = ::handleError
    ) {
        val subscriptionInfo = quizGameRepository.getQuizSubscriptionInfo()

        setState(
            uiState.value.copy(
                subtitle = subscriptionInfo.subtitle,
                description = subscriptionInfo.description,
                imageUrl = subscriptionInfo.imageUrl,
                button = subscriptionInfo.buttons.firstOrNull(),
                lceState = LCEState.Content
            )
        )
    }

    /**
     * Closes both dialogs before dispatching, so each click dismisses whatever dialog was open; a
     * null button or an unmatched action pops back to the game main screen with a refresh.
     */
    private fun onButtonClicked(button: Button?) {
        setState(
            uiState.value.copy(
                refillBalanceDialog = null,
                optionDialog = null
            )
        )
        when (button?.action) {
            BUTTON_DEPOSIT -> setEffectSafely(QuizSubscriptionEffect.OpenRefillBalanceScreen)
            // BUTTON_CANCEL_SUBSCRIPTION holds the same string as MESSAGE_CODE_CANCEL_SUBS, but
            // the two are matched against different fields, button actions here and message codes
            // in onNoNeedButtonClicked.
            BUTTON_UNSUBSCRIBE -> disableSubscription()
            BUTTON_NO_NEED -> onNoNeedButtonClicked()
            BUTTON_GET_DISCOUNT -> {
                analytics.onDisconnectDiscountClick()
                enableSubscription(SUBSCRIPTION_DISCOUNT_SERV_ID)
            }

            BUTTON_SUBSCRIBE -> enableSubscription(SUBSCRIPTION_ENABLE_SERV_ID)
            BUTTON_SUBSCRIBE_DISCOUNT -> {
                analytics.onDisconnectDiscountClick()
                enableSubscription(SUBSCRIPTION_ENABLE_SERV_ID)
            }
            BUTTON_CANCEL_SUBSCRIPTION -> checkSubscriptionStatus()
            BUTTON_REFILL_CANCEL -> closeRefillBalanceDialog()
            else -> setEffectSafely(QuizSubscriptionEffect.PopUpToGameMainWithRefresh)
        }
    }

    /**
     * Connect analytics are sent only for SUBSCRIPTION_ENABLE_SERV_ID, on both success and
     * failure; calls with the discount id send none from here.
     */
    private fun enableSubscription(servId: String) = viewModelScope.launchSafe(
        onError = {
            if (servId == SUBSCRIPTION_ENABLE_SERV_ID) {
                sendSubsConnectAnalyticEvent(isSuccess = false, error = it.localizedMessage)
            }
            handleError(it)
        }
    ) {
        setState(
            uiState.value.copy(isLoading = true)
        )

        val quizSubscriptionEnable = quizGameRepository.enableSubscription(servId)

        // The response is checked in order: snackbar first, then popup, then content. For example,
        // a response with both a snackbar and a popup only sends the navigation result, with an
        // empty message if the snackbar has none.
        if (quizSubscriptionEnable.snackbar.isNotNull()) {
            if (servId == SUBSCRIPTION_ENABLE_SERV_ID) {
                sendSubsConnectAnalyticEvent(isSuccess = true)
            }
            setEffect(
                QuizSubscriptionEffect.SendSuccessSubscriptionNavigationResult(
                    quizSubscriptionEnable.snackbar?.message ?: ""
                )
            )
        } else if (quizSubscriptionEnable.popup.isNotNull()) {
            setState(uiState.value.copy(refillBalanceDialog = quizSubscriptionEnable.popup))
        } else {
            setState(
                uiState.value.copy(
                    subtitle = quizSubscriptionEnable.title,
                    description = quizSubscriptionEnable.description,
                    imageUrl = quizSubscriptionEnable.imageUrl,
                    button = quizSubscriptionEnable.buttons.firstOrNull(),
                    optionDialog = null
                )
            )
        }
        // Runs after every branch; if the request throws, handleError clears isLoading instead.
        setState(
            uiState.value.copy(isLoading = false)
        )
    }

    private fun disableSubscription() = viewModelScope.launchSafe(
        onError = {
            analytics.onDisconnectApproveClick(
                isSuccess = false,
                error = it.localizedMessage
            )
            handleError(it)
        }
    ) {
        setState(
            uiState.value.copy(isLoading = true)
        )

        val quizSubscriptionDisable =
            quizGameRepository.disableSubscription(SUBSCRIPTION_DISABLE_SERV_ID)

        // Success is logged only after the repository call returns, so a thrown error reaches only
        // the failure event in onError.
        analytics.onDisconnectApproveClick(isSuccess = true)
        setState(
            uiState.value.copy(
                subtitle = quizSubscriptionDisable.title,
                description = quizSubscriptionDisable.description,
                imageUrl = quizSubscriptionDisable.imageUrl,
                button = quizSubscriptionDisable.buttons.firstOrNull(),
                isLoading = false
            )
        )
    }

    private fun checkSubscriptionStatus() = viewModelScope.launchSafe(
        onError = ::handleError
    ) {
        setState(
            uiState.value.copy(isLoading = true)
        )

        analytics.onDisconnectClick()
        val quizSubscriptionCheck =
            quizGameRepository.checkSubscription()

        // Saved so a later NO_NEED click can look up the CANCEL_SUBS message without another
        // request.
        options = quizSubscriptionCheck.messages

        val messageDiscount =
            quizSubscriptionCheck.messages.find { it.messageCode == MESSAGE_CODE_DISCOUNT }

        // Prefers the DISCOUNT message and otherwise falls back to the first one. For example,
        // with messages [CANCEL_SUBS, DISCOUNT] the DISCOUNT one is shown, and with an empty list
        // no dialog opens.
        setState(
            uiState.value.copy(
                optionDialog = messageDiscount ?: quizSubscriptionCheck.messages.firstOrNull(),
                isLoading = false
            )
        )
    }

    private fun closeRefillBalanceDialog() {
        setState(uiState.value.copy(refillBalanceDialog = null))
    }

    /**
     * If options has no CANCEL_SUBS entry, nothing is shown, because onButtonClicked has already
     * closed the option dialog.
     */
    private fun onNoNeedButtonClicked() {
        analytics.onDiscountRejectClick()
        val messageUnsubscribe =
            options.find { it.messageCode == MESSAGE_CODE_CANCEL_SUBS }
        if (messageUnsubscribe != null) {
            setState(uiState.value.copy(optionDialog = messageUnsubscribe))
        }
    }

    /**
     * Chooses the analytics event by whether the screen was launched from a trial game.
     */
    private fun sendSubsConnectAnalyticEvent(isSuccess: Boolean, error: String? = null) {
        if (launcher.isTrialGame) {
            analytics.onConnectFromFreeClick(isSuccess, error)
        } else {
            analytics.onApproveMainClick(isSuccess, error)
        }
    }

    /**
     * Resets the state that an interrupted request could leave behind: it closes the option
     * dialog, clears the spinner and replaces the initial loading state with content, then shows
     * an error snackbar whose message is empty when the throwable has none.
     */
    private fun handleError(error: Throwable) {
        setState(uiState.value.copy(optionDialog = null, isLoading = false, lceState = LCEState.Content))
        setEffectSafely(
            QuizSubscriptionEffect.ShowSnackbar(
                message = error.localizedMessage ?: "",
                snackbarType = SnackbarType.Error
            )
        )
    }

    /**
     * Button constants are compared with Button.action and message codes with Message.messageCode;
     * the serv ids are passed unchanged to the repository.
     */
    private companion object {
        const val MESSAGE_CODE_DISCOUNT = "DISCOUNT"
        const val MESSAGE_CODE_CANCEL_SUBS = "CANCEL_SUBS"

        const val BUTTON_DEPOSIT = "DEPOSIT"
        const val BUTTON_UNSUBSCRIBE = "UNSUBSCRIBE"
        const val BUTTON_SUBSCRIBE = "SUBSCRIBE"
        const val BUTTON_GET_DISCOUNT = "GET_DISCOUNT"
        const val BUTTON_SUBSCRIBE_DISCOUNT = "SUBSCRIBE_DISCOUNT"
        const val BUTTON_NO_NEED = "NO_NEED"
        const val BUTTON_CANCEL_SUBSCRIPTION = "CANCEL_SUBS"
        const val BUTTON_REFILL_CANCEL = "CANCEL"

        const val SUBSCRIPTION_ENABLE_SERV_ID = "418639"

        const val SUBSCRIPTION_DISCOUNT_SERV_ID = "418642"

        const val SUBSCRIPTION_DISABLE_SERV_ID = "418641"
    }

}
