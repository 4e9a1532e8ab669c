/*
 * Drives a subscription options screen with an animated player on it. On creation it applies the
 * cached theme, passes the launcher's area size to the player controller, mirrors player state
 * into the UI state and loads the available subscriptions. Button codes from action() become
 * navigation effects or connect and disconnect calls on the main repository, and each successful
 * call reloads the list. Loading and error states reset the player, and the error path also drops
 * it with rotation. The player controller interface is met by handing each member to the injected
 * playerController, so the view model and the controller expose one player state.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.analytics.AsyqAnalytics
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getCachedAsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player.AsyqPlayerController

internal class AsyqSubscriptionViewModel(
    private val launcher: AsyqSubscriptionLauncher,
    private val playerController: AsyqPlayerController,
    private val mainRepository: AsyqMainRepository,
    private val themeRepository: AsyqThemeRepository,
    private val asyqAnalytics: AsyqAnalytics
) : ReplyViewModel<
        AsyqSubscriptionAction,
        AsyqSubscriptionUiState,
        AsyqSubscriptionEffect
        >(AsyqSubscriptionUiState()), AsyqPlayerController {

    // The theme is set synchronously before anything else. The size sync, the player observer and
    // the first load each start their own coroutine.
    init {
        setSubscriptionScreenTheme()
        syncAreaSize()
        observeAsyqInfo()
        getAvailableSubscriptions()
    }

    override fun action(action: AsyqSubscriptionAction) {
        when (action) {
            AsyqSubscriptionAction.OnBackClick -> setEffectSafely(AsyqSubscriptionEffect.OpenOptionsScreen)

            AsyqSubscriptionAction.OnRefreshButtonClick -> getAvailableSubscriptions()

            is AsyqSubscriptionAction.OnButtonClick -> handleButtonClick(action.action, action.serviceId)
        }
    }

    // A blank code returns early, and an unmatched code such as "OTHER" falls through the when and
    // does nothing. A null serviceId reaches connect or disconnect, which then launch but skip all
    // work.
    private fun handleButtonClick(action: String, serviceId: Int?) {
        if (action.isBlank()) return
        when (action) {
            "DEPOSIT" -> {
                asyqAnalytics.onTopUpBalanceButtonClick(true)
                setEffectSafely(AsyqSubscriptionEffect.OpenRefillBalanceScreen)
            }
            "CLOSE", "CANCEL" -> setEffectSafely(AsyqSubscriptionEffect.OpenOptionsScreen)
            "DISCONNECT" -> disableSubscription(serviceId)
            "CONNECT" -> enableSubscription(serviceId)
        }
    }

    // Each load resets the player, shows loading and then replaces screenState with the fetched
    // options. A failure goes to setErrorState.
    private fun getAvailableSubscriptions() = viewModelScope.launchSafe(
        onError = { setErrorState(it) }
    ) {
        resetPlayerInfo()
        setLoadingState()
        val subscriptionOptions = mainRepository.getAvailableSubscriptions().subscriptionOptions
        setState(
            uiState.value.copy(
                screenState = AsyqSubscriptionScreenState.SubscriptionOptions(subscriptionOptions),
                lceState = LCEState.Content
            )
        )
    }

    // Analytics get the service id alone once the repository call returns. On failure they get the
    // id and the throwable when the id is non-null, and the throwable then goes to
    // handleEnableSubscriptionError.
    private fun enableSubscription(serviceId: Int?) = viewModelScope.launchSafe(
        onError = { throwable ->
            if (serviceId != null) {
                asyqAnalytics.onSubscriptionTypeButtonClick(
                    serviceId = serviceId,
                    throwable = throwable
                )
            }
            handleEnableSubscriptionError(throwable)
        }
    ) {
        if (serviceId != null) {
            setLoadingState()
            mainRepository.enableSubscription(serviceId)
            asyqAnalytics.onSubscriptionTypeButtonClick(serviceId = serviceId)
            // The reload shows the changed connection state and sets its own loading state.
            getAvailableSubscriptions()
        }
    }

    // Unlike enabling, any failure here goes straight to the error state, with no refill dialog
    // and no analytics call.
    private fun disableSubscription(serviceId: Int?) = viewModelScope.launchSafe(
        onError = { setErrorState(it) }
    ) {
        if (serviceId != null) {
            setLoadingState()
            mainRepository.disableSubscription(serviceId)
            getAvailableSubscriptions()
        }
    }

    // The launcher's raw numbers are wrapped in Dp, so a width of 360f becomes 360.dp. The
    // player's current value is then copied into the UI state once, apart from the ongoing
    // observer.
    private fun syncAreaSize() = viewModelScope.launchSafe(
        context = Dispatchers.Default
    ) {
        updateAreaSizeForPlayer(
            newAreaSize = AsyqAreaSizeDvo(
                width = Dp(launcher.areaWidth),
                height = Dp(launcher.areaHeight)
            )
        )

        setState { copy(
            asyqInfo = playerState.value
        ) }
    }

    // Collection lasts as long as viewModelScope. Each emitted player value overwrites asyqInfo.
    private fun observeAsyqInfo() {
        playerState
            .onEach { dvo ->
                setState(uiState.value.copy(asyqInfo = dvo))
            }
            .launchIn(viewModelScope)
    }

    private fun setSubscriptionScreenTheme() {
        setState(uiState.value.copy(theme = themeRepository.getCachedAsyqTheme()))
    }

    private fun setLoadingState() {
        resetPlayerInfo()
        setState(uiState.value.copy(lceState = LCEState.Loading))
    }

    // A subscription error means the balance is too low, so the refill offer is shown instead of the error screen
    private fun handleEnableSubscriptionError(throwable: Throwable) = viewModelScope.launchSafe {
        // The exception object itself becomes the payload of RefillBalance. Setting Content hides
        // the loading indicator so the dialog screen can show.
        if (throwable is AsyqSubscriptionException) {
            setState(
                uiState.value.copy(
                    screenState = AsyqSubscriptionScreenState.RefillBalance(
                        dialog = throwable
                    ),
                    lceState = LCEState.Content
                )
            )
        } else {
            setErrorState(throwable)
        }
    }

    // Runs on the Main dispatcher. The error state is set before the suspending fall call, so the
    // fall runs with the error already on screen.
    private fun setErrorState(throwable: Throwable) = viewModelScope.launchSafe(
        context = Dispatchers.Main
    ) {
        resetPlayerInfo()
        setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
        fallWithRotation()
    }

    // This member and the ones below only forward to playerController, which holds the player
    // state.
    override suspend fun fallWithRotation() {
        playerController.fallWithRotation()
    }

    override suspend fun fallWithoutRotation() {
        playerController.fallWithoutRotation()
    }

    override val playerState: StateFlow<AsyqPlayerDvo>
        get() = playerController.playerState

    override fun jump() {
        playerController.jump()
    }

    override fun movementPlayerByTiming(deltaTime: Float) {
        playerController.movementPlayerByTiming(deltaTime = deltaTime)
    }

    override fun resetPlayerInfo() {
        playerController.resetPlayerInfo()
    }

    override fun updateAreaSizeForPlayer(newAreaSize: AsyqAreaSizeDvo) {
        playerController.updateAreaSizeForPlayer(newAreaSize = newAreaSize)
    }
}
