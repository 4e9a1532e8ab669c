/*
 * Drives the options screen by turning each user action into state updates or one-off effects such
 * as navigation and snackbars. Main info loads from the repository and then shows either the
 * agreement sheet or the main menu, and the last result is kept so that later clicks can build
 * launchers from it. Attempt purchases walk a dialog through pack selection, confirmation and
 * loading pages, all taken from attempts info fetched once at creation. The selected pack id and
 * the loaded info live in atomic fields because coroutines and UI callbacks both read and write
 * them.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.asyq.api.presentation.navigation.AsyqDeeplinkAction
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo
import kz.zalvafen.gamification.asyq.impl.domain.model.main.AsyqMainInfo
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.analytics.AsyqAnalytics
import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqPurchaseDialogState
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getCachedAsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.navigation.options.AsyqOptionsNavigationResult
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player.AsyqPlayerController
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * ViewModel для экрана опций.
 * Отвечает за загрузку данных, покупку попыток и навигацию.
 */
@Suppress("TooManyFunctions")
internal class AsyqOptionsViewModel(
    private val launcher: AsyqOptionsLauncher,
    private val playerController: AsyqPlayerController,
    private val asyqAnalytics: AsyqAnalytics,
    private val mainRepository: AsyqMainRepository,
    private val themeRepository: AsyqThemeRepository,
    private val resourceManager: ResourceManager,
) : ReplyViewModel<AsyqOptionsAction, AsyqOptionsUiState, AsyqOptionsEffect>(
    initialUiState = AsyqOptionsUiState()
),
    AsyqPlayerController by playerController {
    /**
     * Holds the most recent main info result, and stays null until a load succeeds, which makes
     * openFlappySceneScreen quietly do nothing.
     */
    private val mainInfo = AtomicReference<AsyqMainInfo?>()
    /**
     * Filled once by getBuyAttemptInfo; while it is null, every purchase dialog page lookup fails.
     */
    private val buyAttemptsInfo = AtomicReference<AsyqBuyAttemptsInfo?>()
    /**
     * A value of 0 means no pack is selected: dismissPurchaseDialog resets it to 0, and
     * buyAttempts rejects 0.
     */
    private val selectedServiceId = AtomicInteger()
    /**
     * Flips to true once, so the deeplink is handled on only one load for the whole life of the
     * view model.
     */
    private val isDeeplinkChecked = AtomicBoolean()

    /**
     * Creation logs the banner analytics event, starts mirroring player state into the UI and
     * prefetches the attempts purchase info; main info itself loads only through getMainInfo.
     */
    init {
        asyqAnalytics.onBannerAssyqClick()
        observeAsykInfo()
        getBuyAttemptInfo()
    }

    /**
     * Only AsyqOptionsNavigationResult values lead to a snackbar, and any other result, null
     * included, is ignored.
     */
    private fun handleNavigationResult(result: Any?) {
        if (result is AsyqOptionsNavigationResult) {
            setEffectSafely(
                AsyqOptionsEffect.ShowSnackbar(
                    message = result.message,
                    snackbarType = result.snackbarType,
                )
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun action(action: AsyqOptionsAction) {
        when (action) {
            is AsyqOptionsAction.OnOptionButtonClick -> handleOptionClick(action)
            is AsyqOptionsAction.OnOpenScreen -> syncAreaSize(action.areaSize)
            is AsyqOptionsAction.OnRefreshButtonClick -> getMainInfo()
            // Quitting needs no state change and emits only a navigation effect.
            AsyqOptionsAction.OnQuitButtonClick -> setEffectSafely(AsyqOptionsEffect.OpenPreviousScreen)
            AsyqOptionsAction.OnAgreementPlayClick -> onAgreementPlayClick()
            is AsyqOptionsAction.OnSubscriptionButtonClick ->
                openSubscriptionScreen(action.areaWidth, action.areaHeight)

            // This goes through the same path as the BUY_ATTEMPTS option button, so a missing
            // attempts page shows an error snackbar.
            AsyqOptionsAction.OnPurchaseAttemptClick -> openPurchaseDialog()
            is AsyqOptionsAction.OnAttemptPackClick -> onAttemptsPackSelected(action.serviceId)
            is AsyqOptionsAction.OnBuyAttemptsButtonClick -> onBuyAttemptsButtonClick(action.action)
            // Dismissing also clears the selected pack, so a later CONNECT without a fresh
            // selection fails the non-zero check in buyAttempts.
            AsyqOptionsAction.OnDismissBuyAttemptsDialog -> dismissPurchaseDialog()
            is AsyqOptionsAction.OnNavigationResult -> handleNavigationResult(action.result)
        }
    }

    /**
     * Action strings that match none of the branches are ignored without any state change or
     * effect.
     */
    private fun handleOptionClick(action: AsyqOptionsAction.OnOptionButtonClick) {
        when (action.action) {
            "PLAY" -> {
                asyqAnalytics.onStandardGameButtonClick()
                // Each play therefore logs two analytics events: the variant-specific one here and
                // onPlayButtonClick inside openFlappySceneScreen.
                openFlappySceneScreen(action.areaWidth, action.areaHeight)
            }

            "PLAY_TRIAL" -> {
                asyqAnalytics.onFreeGameButtonClick()
                openFlappySceneScreen(action.areaWidth, action.areaHeight)
            }

            "BUY_SUBSCRIPTION" -> openSubscriptionScreen(action.areaWidth, action.areaHeight)
            "SHOW_RANKINGS" -> openLeaderboardScreen()
            "SHOW_TERMS" -> openFlappyConditionsScreen(action.areaWidth, action.areaHeight)
            "BUY_ATTEMPTS" -> openPurchaseDialog()
        }
    }

    /**
     * The play analytics event is logged before the null check, so it fires even when no main info
     * is loaded and nothing opens.
     */
    private fun openFlappySceneScreen(areaWidth: Float, areaHeight: Float) {
        asyqAnalytics.onPlayButtonClick()
        // isFirstGame and attemptsQuantity come from the last loaded main info, so counts may be
        // stale until getMainInfo runs again.
        val mainInfo = mainInfo.get() ?: return
        setEffectSafely(
            AsyqOptionsEffect.OpenSceneScreen(
                launcher = AsyqSceneLauncher(
                    isFirstGame = mainInfo.isFirstTime,
                    areaWidth = areaWidth,
                    areaHeight = areaHeight,
                    attemptsQuantity = mainInfo.attemptsQuantity,
                )
            )
        )
    }

    private fun openFlappyConditionsScreen(areaWidth: Float, areaHeight: Float) {
        asyqAnalytics.onConditionsButtonClick()
        setEffectSafely(
            AsyqOptionsEffect.OpenConditionsScreen(
                launcher = AsyqConditionsLauncher(areaWidth, areaHeight)
            )
        )
    }

    private fun openSubscriptionScreen(areaWidth: Float, areaHeight: Float) {
        asyqAnalytics.onSubscriptionButtonClick()
        setEffectSafely(
            AsyqOptionsEffect.OpenSubscriptionScreen(
                launcher = AsyqSubscriptionLauncher(areaWidth, areaHeight)
            )
        )
    }

    private fun checkDeeplinkForFlappyGameGroup() {
        // Only the SHOW_GAME_RATING deeplink value is handled, by opening the leaderboard; other
        // values change nothing.
        if (launcher.deeplinkAction == AsyqDeeplinkAction.SHOW_GAME_RATING.value) {
            openLeaderboardScreen()
        }
    }

    private fun openLeaderboardScreen() {
        setEffectSafely(AsyqOptionsEffect.OpenLeaderboardScreen)
    }

    /**
     * The area size is applied on Dispatchers.Default, and the resulting player state is then
     * copied into the UI state.
     */
    private fun syncAreaSize(areaSize: AsyqAreaSizeDvo) {
        viewModelScope.launchSafe(Dispatchers.Default) {
            updateAreaSizeForPlayer(areaSize)
            setState { copy(asykInfo = playerState.value) }
        }
    }

    /**
     * Each emission of playerState overwrites asykInfo, including the default AsyqPlayerDvo that
     * showContent puts there.
     */
    private fun observeAsykInfo() {
        playerState
            .onEach { state -> setState(uiState.value.copy(asykInfo = state)) }
            .launchIn(viewModelScope)
    }

    /**
     * If the repository throws, launchSafe's onError routes the failure to setErrorState, which
     * replaces the loading state with Error.
     */
    private fun getMainInfo() = viewModelScope.launchSafe(
        onError = ::setErrorState
    ) {
        // resetPlayerInfo also runs inside setLoadingState, so the player is reset twice in a row
        // here.
        resetPlayerInfo()
        setLoadingState()
        mainInfo.set(mainRepository.getMainInfo())
        // Reading the reference back gives a local non-null value, and a null result ends the load
        // while the state stays Loading.
        val mainInfo = mainInfo.get() ?: return@launchSafe
        // The deeplink is checked only on the first successful main info load.
        if (isDeeplinkChecked.compareAndSet(false, true)) {
            checkDeeplinkForFlappyGameGroup()
        }

        // A first-time player sees the agreement sheet instead of the menu, and the menu appears
        // only after onAgreementPlayClick.
        if (!mainInfo.isFirstTime) {
            showContent(mainInfo)
        } else {
            showAgreementBottomSheet()
        }
    }

    /**
     * The terms load in a separate coroutine, so a failure here sets the Error state on its own
     * without affecting the caller.
     */
    private fun showAgreementBottomSheet() = viewModelScope.launchSafe(
        onError = ::setErrorState
    ) {
        val terms = mainRepository.getAgreementTerms()
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                theme = themeRepository.getCachedAsyqTheme(),
                screenState = AsyqOptionsScreenState.Agreement(
                    terms = terms
                ),
            )
        )
    }

    /**
     * Accepting the agreement is followed by a fresh main info load, whose result goes straight to
     * the main menu without checking isFirstTime again.
     */
    private fun onAgreementPlayClick() = viewModelScope.launchSafe(
        onError = ::setErrorState
    ) {
        setLoadingState()
        mainRepository.acceptAgreement()
        mainInfo.set(mainRepository.getMainInfo())
        val mainInfo = mainInfo.get() ?: return@launchSafe
        showContent(mainInfo)
    }

    /**
     * The player info is reset before the throwable is stored in LCEState.Error, so the error
     * screen shows no stale player data.
     */
    private fun setErrorState(throwable: Throwable) {
        // The error state is written from a new coroutine on Dispatchers.Main, not from the
        // failing one.
        viewModelScope.launchSafe(Dispatchers.Main) {
            resetPlayerInfo()
            setState(uiState.value.copy(lceState = LCEState.Error(throwable = throwable)))
        }
    }

    /**
     * Only lceState changes, and the theme, attempts and buttons from the previous content stay in
     * the state.
     */
    private fun setLoadingState() {
        resetPlayerInfo()
        setState(uiState.value.copy(lceState = LCEState.Loading))
    }

    /**
     * Besides showing the menu, this resets asykInfo to a default player, closes any agreement
     * sheet by switching to MainMenu, and copies attempts, subscription flag and buttons from the
     * main info.
     */
    private fun showContent(mainInfo: AsyqMainInfo) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                asykInfo = AsyqPlayerDvo(),
                theme = themeRepository.getCachedAsyqTheme(),
                attempts = mainInfo.attemptsQuantity,
                isSubscribed = mainInfo.isSubscribed,
                buttons = immutableListOf(mainInfo.buttons),
                screenState = AsyqOptionsScreenState.MainMenu,
            )
        )
    }

    /**
     * Errors have no onError handler here, so a failed fetch leaves buyAttemptsInfo null and later
     * purchase attempts show the error snackbar.
     */
    private fun getBuyAttemptInfo() = viewModelScope.launchSafe {
        buyAttemptsInfo.set(mainRepository.getBuyAttemptsInfo())
    }

    private fun openPurchaseDialog() {
        // setPurchaseDialogPage returns null when the info or the page is missing, and the elvis
        // operator then shows the error snackbar.
        setPurchaseDialogPage(AsyqBuyAttemptsInfo.Page.Type.ATTEMPTS) ?: showBuyAttemptsError()
    }

    /**
     * The pack id is saved before the confirmation page is shown; if that page is missing, nothing
     * visible happens but the id stays set.
     */
    private fun onAttemptsPackSelected(serviceId: Int) {
        asyqAnalytics.onBuyBackPackClick(serviceId)
        selectedServiceId.set(serviceId)
        setPurchaseDialogPage(AsyqBuyAttemptsInfo.Page.Type.CONFIRMATION)
    }

    /**
     * Unknown button actions fall through the when block with no effect.
     */
    private fun onBuyAttemptsButtonClick(action: String) {
        when (action) {
            "CLOSE", "CANCEL" -> dismissPurchaseDialog()
            "CONNECT" -> buyAttempts()
            "DEPOSIT" -> {
                asyqAnalytics.onTopUpBalanceButtonClick(false)
                dismissPurchaseDialog()
                setEffectSafely(AsyqOptionsEffect.OpenRefillBalanceScreen)
            }
        }
    }

    /**
     * An AsyqSubscriptionException switches the dialog to RefillBalance carrying the error, and
     * any other failure closes the dialog with a generic error snackbar.
     */
    private fun buyAttempts() = viewModelScope.launchSafe(
        onError = { error ->
            asyqAnalytics.onBuyBackConfirmButtonClick(error)
            if (error is AsyqSubscriptionException) {
                setState(
                    uiState.value.copy(buyAttemptsDialogState = AsyqPurchaseDialogState.RefillBalance(error))
                )
            } else {
                showBuyAttemptsError()
            }
        },
    ) {
        // A zero id throws IllegalArgumentException, which reaches onError and ends in the generic
        // error snackbar.
        require(selectedServiceId.get() != 0)
        val serviceId = selectedServiceId.get()
        // The LOADING page is shown only if the attempts info defines one, and its result is
        // ignored here.
        setPurchaseDialogPage(AsyqBuyAttemptsInfo.Page.Type.LOADING)
        val response = mainRepository.buyAttempts(serviceId)
        asyqAnalytics.onBuyBackConfirmButtonClick()
        dismissPurchaseDialog()
        // getMainInfo starts its own coroutine, so the success snackbar is emitted without waiting
        // for the refreshed attempt count.
        getMainInfo()
        setEffectSafely(
            AsyqOptionsEffect.ShowSnackbar(
                message = response.message,
                snackbarType = SnackbarType.Success,
            )
        )
    }

    /**
     * Clearing the selection together with the dialog keeps a stale pack id from being bought
     * later.
     */
    private fun dismissPurchaseDialog() {
        selectedServiceId.set(0)
        setState(
            uiState.value.copy(
                screenState = AsyqOptionsScreenState.MainMenu,
                buyAttemptsDialogState = AsyqPurchaseDialogState.Hidden
            )
        )
    }

    /**
     * The function returns Unit on success and null on failure so that callers can chain the elvis
     * operator; it writes no state on failure.
     */
    @Suppress("ReturnCount")
    private fun setPurchaseDialogPage(type: AsyqBuyAttemptsInfo.Page.Type): Unit? {
        val pageInfo = buyAttemptsInfo.get() ?: return null
        // A null pages list and the lack of a page with the requested type both return null in the
        // same way.
        val page = pageInfo.pages?.firstOrNull { it.type == type } ?: return null
        // Any page type other than the three listed leaves the dialog Hidden, while screenState
        // still switches to BuyAttempts.
        val dialogState = when (type) {
            AsyqBuyAttemptsInfo.Page.Type.ATTEMPTS -> AsyqPurchaseDialogState.PackSelection(page)
            AsyqBuyAttemptsInfo.Page.Type.CONFIRMATION -> AsyqPurchaseDialogState.Confirmation(page)
            AsyqBuyAttemptsInfo.Page.Type.LOADING -> AsyqPurchaseDialogState.Loading(page)
            else -> AsyqPurchaseDialogState.Hidden
        }
        setState(
            uiState.value.copy(
                screenState = AsyqOptionsScreenState.BuyAttempts,
                buyAttemptsDialogState = dialogState,
            )
        )
        return Unit
    }

    /**
     * The dialog is closed first, then an error snackbar shows the string resource
     * flappy_game_basic_error.
     */
    private fun showBuyAttemptsError() {
        dismissPurchaseDialog()
        setEffectSafely(
            AsyqOptionsEffect.ShowSnackbar(
                message = resourceManager.getString(R.string.flappy_game_basic_error),
                snackbarType = SnackbarType.Error,
            )
        )
    }
}
