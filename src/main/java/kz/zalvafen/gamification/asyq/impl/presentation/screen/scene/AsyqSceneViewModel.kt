/*
 * Drives one game screen: the view model turns actions into state, runs the per-tick game loop and
 * keeps a server game session in step with play. It implements the player, time, pipes, state,
 * collision and score controller interfaces by delegating to the injected controllers, so calls
 * such as jump or checkCollision go to them, while the UI state lives in the delegated screen
 * controller. A switch to Running opens a server session, starts the tick collectors and starts a
 * periodic session check. A switch to Falling builds a local game-over card and finishes the
 * session, and the server result then refines that card. Attempts, the record, the session data
 * and the chosen pack sit in atomic fields that coroutines on the default and main dispatchers
 * read and write.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.exception.AllAttemptsAreSpentException
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo
import kz.zalvafen.gamification.asyq.impl.domain.model.game.AsyqGameFinish
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.analytics.AsyqAnalytics
import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqPurchaseDialogState
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getCachedAsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameOverDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.collision.AsyqCollisionController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.pipe.AsyqPipesController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player.AsyqPlayerController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.score.AsyqScoreController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.state.AsyqStateController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.time.AsyqTimeController

private const val MILLIS_IN_SECOND = 1000L
private const val SWITCH_STATE_DELAY: Long = 20
private const val STARTING_SPAWN_DELAY: Long = 1500
private const val SESSION_CHECK_INTERVAL: Long = MILLIS_IN_SECOND * 10
private const val MIN_DURATION_SECONDS = 1

/**
 * The launcher supplies the play area size, the starting attempt count and whether this is the
 * first game.
 */
internal class AsyqSceneViewModel(
    private val launcher: AsyqSceneLauncher,
    private val playerController: AsyqPlayerController,
    private val timeController: AsyqTimeController,
    private val pipesController: AsyqPipesController,
    private val stateController: AsyqStateController,
    private val collisionController: AsyqCollisionController,
    private val scoreController: AsyqScoreController,
    private val themeRepository: AsyqThemeRepository,
    private val mainRepository: AsyqMainRepository,
    private val resourceManager: ResourceManager,
    private val asyqAnalytics: AsyqAnalytics,
) : ViewModel(),
    ScreenController<AsyqSceneAction, AsyqSceneUiState, AsyqSceneEffect>
    by DefaultScreenController(
        initialState = AsyqSceneUiState()
    ),
    AsyqPlayerController by playerController,
    AsyqTimeController by timeController,
    AsyqPipesController by pipesController,
    AsyqStateController by stateController,
    AsyqCollisionController by collisionController,
    AsyqScoreController by scoreController {

    /**
     * Highest score from the last finish result, shown as the achievement on the next game-over
     * card.
     */
    private val record = AtomicInteger()
    /**
     * Attempts left: seeded from the launcher, lowered locally on each fall, then overwritten by
     * the server count after finish.
     */
    private val remainingAttempts = AtomicInteger()
    /**
     * Re-armed to true by initGameStatistics; restartGame consumes it, so onboarding shows at most
     * once per initialization.
     */
    private val onboardingPending = AtomicBoolean(true)
    /**
     * Purchase pages loaded at init; while null, every attempt to open a dialog page falls back to
     * the error snackbar.
     */
    private val buyAttemptsInfo = AtomicReference<AsyqBuyAttemptsInfo?>()
    /**
     * Pack chosen on the pack page; 0 means none, and buyAttempts does nothing while it is 0.
     */
    private val selectedServiceId = AtomicInteger()

    /**
     * Server session id, null while no session is open; finishGameSession clears it atomically, so
     * a session is finished at most once.
     */
    private val gameSessionId = AtomicReference<String?>()
    /**
     * Wall-clock start of the current game in milliseconds, the base for currentDurationSeconds.
     */
    private val gameStartTime = AtomicLong()
    /**
     * Request counter shared by session checks and the finish call; it is reset to 0 whenever a
     * check loop starts.
     */
    private val sessionSequence = AtomicInteger()
    /**
     * Job handles are kept so a new game can cancel the previous loop and collectors before it
     * starts new ones.
     */
    private var sessionCheckJob: Job? = null
    private var collisionJob: Job? = null
    private var scoreJob: Job? = null

    /**
     * The theme is set synchronously, so the first state already carries it; the other steps
     * launch coroutines that run concurrently.
     */
    init {
        setSceneScreenTheme()
        syncAreaSize()
        handleGameState()
        initGameStatistics()
        getBuyAttemptsInfo()
    }

    private fun syncAreaSize() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            // The same bounds go to the player, pipes and collision controllers, so movement and
            // hit tests agree on the area.
            AsyqAreaSizeDvo(
                width = Dp(launcher.areaWidth),
                height = Dp(launcher.areaHeight),
            ).let {
                updateAreaSizeForPlayer(it)
                updateAreaSizeForPipes(it)
                updateAreaSizeForCollision(it)
            }
        }
    }

    /**
     * Starts the flow from scratch: it resets the player, shows synchronization, reloads attempts
     * from the launcher and re-arms onboarding. It then starts a game, or with zero attempts fails
     * into the panic state.
     */
    private fun initGameStatistics() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = ::setAsykPanicState,
            block = {
                resetPlayerInfo()
                setSynchronizationState(
                    currentState = uiState.value,
                    setState = InitGameStatisticsSetter(this@AsyqSceneViewModel)
                )

                remainingAttempts.set(launcher.attemptsQuantity)
                onboardingPending.set(true)

                if (areNoAttempts()) {
                    // The exception reaches
                    // setAsykPanicState, and the panic button then routes it through
                    // handleThrowable.
                    throw AllAttemptsAreSpentException()
                }

                startNextGame()
            },
        )
    }

    /**
     * The start time is recorded before the request, so duration counts from the switch to
     * Running. Until the id arrives, sessionCheck and finishGameSession skip the server. A failure
     * goes to StartGameSessionErrorHandler.
     */
    private fun startGameSession() {
        gameStartTime.set(System.currentTimeMillis())
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = StartGameSessionErrorHandler(this),
            block = {
                gameSessionId.set(mainRepository.startGame().gameSessionId)
            },
        )
    }

    /**
     * Shows the panic state for the error and, in a separate coroutine, closes the server session
     * if one is open.
     */
    internal fun stopGameOnSessionError(throwable: Throwable) {
        setAsykPanicState(throwable)
        viewModelScope.launchSafe(Dispatchers.Default) { finishGameSession() }
    }

    /**
     * Cancels any earlier loop and resets the sequence, then checks the session every
     * SessionCheckInterval while the game is Running.
     */
    private fun startSessionCheckLoop() {
        sessionSequence.set(0)
        sessionCheckJob?.cancel()
        // A cancellation is not reported as a session error; any other failure stops the game and
        // finishes the session.
        sessionCheckJob = viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { if (it !is CancellationException) stopGameOnSessionError(it) },
            block = {
                while (uiState.value.gameState == AsyqGameState.Running) {
                    delay(SessionCheckInterval)
                    // The game may have ended during the delay, so the check is skipped rather
                    // than sent after the finish call.
                    if (uiState.value.gameState != AsyqGameState.Running) return@launchSafe
                    sessionCheck()
                }
            },
        )
    }

    /**
     * Sends the score, the next sequence number and the elapsed seconds. Two checks followed by a
     * finish send sequences 1, 2 and 3.
     */
    private suspend fun sessionCheck() {
        val sessionId = gameSessionId.get() ?: return
        mainRepository.sessionCheck(
            gameSessionId = sessionId,
            score = uiState.value.score,
            sequence = sessionSequence.incrementAndGet(),
            duration = currentDurationSeconds(),
        )
    }

    /**
     * Closes the session and merges the server result into the card built in handleGameState.
     * Blank server texts keep the local titles; attempts, record and buttons come from the server.
     * With no open session nothing changes, and with no card gameOverInfo stays null.
     */
    private fun finishGame() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            val result = finishGameSession() ?: return@launchSafe
            record.set(result.highestScore)
            remainingAttempts.set(result.remainingAttempts)
            val currentState = uiState.value
            val oldInfo = currentState.gameOverInfo
            val gameOverInfo = oldInfo?.copy(
                scoreTitle = result.title.ifBlank { oldInfo.scoreTitle },
                achievementTitle = result.subtitle.ifBlank { oldInfo.achievementTitle },
                attemptsTitle = result.description.ifBlank { oldInfo.attemptsTitle },
                remainingAttempts = result.remainingAttempts,
                achievement = result.highestScore.toString(),
                areNoAttempts = result.remainingAttempts == 0,
                buttons = result.buttons,
            )
            setState(currentState.copy(gameOverInfo = gameOverInfo))
        }
    }

    /**
     * getAndSet(null) lets only the first caller among finishGame, exitGame and the session-error
     * path send the finish request; later calls return null.
     */
    internal suspend fun finishGameSession(): AsyqGameFinish? {
        val sessionId = gameSessionId.getAndSet(null) ?: return null
        return mainRepository.finishGame(
            gameSessionId = sessionId,
            score = uiState.value.score,
            sequence = sessionSequence.incrementAndGet(),
            duration = currentDurationSeconds(),
        )
    }

    /**
     * Whole seconds since gameStartTime, never below 1: 2500 ms gives 2, and 400 ms gives 0, which
     * is raised to 1.
     */
    private fun currentDurationSeconds(): Int =
        ((System.currentTimeMillis() - gameStartTime.get()) / 1_000L).toInt().coerceAtLeast(1)

    /**
     * Named entry point through which the updater classes replace the state.
     */
    internal fun updateUiState(uiState: AsyqSceneUiState) {
        setState(uiState)
    }

    /**
     * Resets all four controllers and enters Initialization. Because && short-circuits, the
     * onboarding flag is consumed only when the launcher marks a first game.
     */
    private fun restartGame() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            resetPlayerInfo()
            resetPipesInfo()
            resetCollisionInfo()
            resetScoreInfo()

            setInitializationState(
                currentState = uiState.value,
                isOnboardingVisible = launcher.isFirstGame && onboardingPending.getAndSet(false),
                setState = RestartGameUpdater(this@AsyqSceneViewModel)
            )
        }
    }

    /**
     * Mirrors each controller game state into the UI state first, then runs the side effects for
     * Running and Falling.
     */
    private fun handleGameState() {
        observeGameState()
            .flowOn(Dispatchers.Default)
            .onEach { gameState ->
                setState(uiState.value.copy(gameState = gameState))
                // Entering Running opens the session, then starts the tick collectors, then starts
                // the check loop.
                if (gameState == AsyqGameState.Running) {
                    startGameSession()
                    observeGameStates()
                    startSessionCheckLoop()
                }
                // On a fall the player drops, the code waits GameOverDelay and spends an attempt
                // without going below 0. It then shows a locally built game-over card and lets
                // finishGame refine it with server data.
                if (gameState == AsyqGameState.Falling) {
                    fallWithoutRotation()
                    delay(GameOverDelay)
                    if (remainingAttempts.get() > 0) {
                        remainingAttempts.decrementAndGet()
                    }
                    setGameOverState(
                        currentState = uiState.value,
                        gameOverInfo = AsyqGameOverDvo(
                            scoreTitle = resourceManager
                                .getString(R.string.flappy_game_scene_game_over_score),
                            achievementTitle = resourceManager
                                .getString(R.string.flappy_game_scene_game_over_achievement),
                            attemptsTitle = resourceManager
                                .getString(R.string.flappy_game_scene_game_over_attempts),
                            remainingAttempts = remainingAttempts.get(),
                            achievement = record.get().toString(),
                            currentScore = uiState.value.score.toString(),
                            areNoAttempts = areNoAttempts(),
                            buttons = emptyList(),
                        ),
                        setState = HandleGameStateSetter(this@AsyqSceneViewModel),
                    )
                    finishGame()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Starts the collectors for one game. The collision and score jobs are cancelled and replaced,
     * so a restart leaves only one collector of each.
     */
    private fun observeGameStates() {
        var currentTiming = 0f

        collisionJob?.cancel()
        collisionJob = observeCollisionInfo()
            .flowOn(Dispatchers.Default)
            .onEach { isCollision ->
                if (isCollision) {
                    // A hit switches to Falling, which handleGameState turns into game over.
                    setFallingState()
                }
            }
            .launchIn(viewModelScope)

        scoreJob?.cancel()
        scoreJob = observeScoreInfo()
            .flowOn(Dispatchers.Main)
            .onEach { score ->
                setState(uiState.value.copy(score = score))
            }
            .launchIn(viewModelScope)

        // takeWhile ends the time loop by itself once the state leaves Running, and shareIn with
        // Eagerly starts collecting at once without any subscriber.
        observeSceneTime()
            .flowOn(Dispatchers.Default)
            .takeWhile { uiState.value.gameState == AsyqGameState.Running }
            .onEach { time ->
                movementPlayerByTiming(time)

                // The player is read after its move, so the pipes, collision and score steps all
                // use the same updated snapshot for this tick.
                val player = playerState.value
                movementPipesByTiming(player, time)

                val pipes = pipesState.value
                checkCollision(player, pipes)
                checkScoreInfo(player, pipes)
                // Pipes start spawning once the accumulated time passes the initial delay
                if (currentTiming < 1500f) {
                    currentTiming += time
                } else {
                    // Once the counter reaches 1500 it stops growing, and spawnPipesGroup runs on
                    // every later tick. With ticks of 16 the counter reaches 1504 on tick 94, and
                    // spawning starts on tick 95.
                    spawnPipesGroup()
                }
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
    }

    /**
     * A tap starts the game from Initialization and makes the player jump while Running. Taps in
     * any other state are ignored.
     */
    private fun handleSceneClick() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            when (uiState.value.gameState) {
                is AsyqGameState.Initialization -> {
                    setRunningState(
                        currentState = uiState.value,
                        setState = HandleSceneClickUpdater(this@AsyqSceneViewModel)
                    )
                }

                AsyqGameState.Running -> {
                    jump()
                }

                else -> Unit
            }
        }
    }

    /**
     * Resets the player and shows the panic state, which carries the error for the panic button,
     * then plays the rotating fall.
     */
    private fun setAsykPanicState(throwable: Throwable) {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            resetPlayerInfo()
            setState(
                uiState.value.copy(
                    gameState = AsyqGameState.AsykPanic(throwable),
                ),
            )
            fallWithRotation()
        }
    }

    /**
     * Panic button handler: when no attempts are left it opens the options screen; any other error
     * re-runs initGameStatistics.
     */
    private fun handleThrowable(throwable: Throwable) {
        if (throwable is AllAttemptsAreSpentException) {
            setEffectSafely(AsyqSceneEffect.OpenOptionsScreen())
        } else {
            initGameStatistics()
        }
    }

    /**
     * Resets player and pipes, shows synchronization, then hands over to restartGame; any failure
     * lands in the panic state.
     */
    private fun startNextGame() {
        viewModelScope.launchSafe(
            onError = ::setAsykPanicState,
            block = {
                resetPlayerInfo()
                resetPipesInfo()
                setSynchronizationState(
                    currentState = uiState.value,
                    setState = StartNextGameSetter(this@AsyqSceneViewModel)
                )
                restartGame()
            },
        )
    }

    /**
     * True only at exactly 0 remaining attempts.
     */
    private fun areNoAttempts(): Boolean {
        return remainingAttempts.get() == 0
    }

    private fun openPreviousScreen() {
        setEffectSafely(AsyqSceneEffect.OpenPreviousScreen)
    }

    /**
     * Finishes the session if a check loop was started or an id is held, cancels the loop, and
     * navigates back without waiting for that work. NonCancellable keeps the started finish
     * request running even if viewModelScope is cancelled after leaving the screen.
     */
    private fun exitGame() {
        viewModelScope.launchSafe(Dispatchers.Default) {
            withContext(NonCancellable) {
                if (sessionCheckJob != null || gameSessionId.get() != null) {
                    exitGameSession()
                }
                sessionCheckJob?.cancel()
            }
        }

        openPreviousScreen()
    }

    private fun setSceneScreenTheme() {
        setState(uiState.value.copy(theme = themeRepository.getCachedAsyqTheme()))
    }

    /**
     * Loads the purchase pages once; on an error buyAttemptsInfo stays null.
     */
    private fun getBuyAttemptsInfo(): Job = viewModelScope.launchSafe(
        context = Dispatchers.Default,
        block = { buyAttemptsInfo.set(mainRepository.getBuyAttemptsInfo()) },
    )

    /**
     * Play and trial play open the purchase dialog when the card reports no attempts; unknown
     * actions are ignored.
     */
    private fun handleGameOverButtonClick(action: String) {
        when (action) {
            GameOverButtonCloseAction -> setEffectSafely(AsyqSceneEffect.OpenOptionsScreen())
            GameOverButtonPlayTrialAction, GameOverButtonPlayAction -> {
                if (uiState.value.gameOverInfo?.areNoAttempts == true) {
                    openPurchaseDialog()
                } else {
                    startNextGame()
                }
            }

            GameOverButtonBuyAttemptsAction -> openPurchaseDialog()
            GameOverButtonBuySubscriptionAction, GameOverButtonConnectAction -> openSubscriptionScreen()
        }
    }

    /**
     * Logs the click and opens subscriptions with the same play area size.
     */
    private fun openSubscriptionScreen() {
        asyqAnalytics.onSubscriptionButtonClick()
        setEffectSafely(
            AsyqSceneEffect.OpenSubscriptionScreen(
                AsyqSubscriptionLauncher(
                    areaWidth = launcher.areaWidth,
                    areaHeight = launcher.areaHeight,
                ),
            ),
        )
    }

    /**
     * Falls back to the error snackbar when the pages are not loaded or no pack page exists.
     */
    private fun openPurchaseDialog() {
        if (setPurchaseDialogPage(AsyqBuyAttemptsInfo.Page.Type.ATTEMPTS) == null) {
            showBuyAttemptsError()
        }
    }

    /**
     * Remembers the pack and moves to the confirmation page; if that page is missing, the dialog
     * stays as it was.
     */
    private fun onAttemptsPackSelected(serviceId: Int) {
        asyqAnalytics.onBuyBackPackClick(serviceId)
        selectedServiceId.set(serviceId)
        setPurchaseDialogPage(AsyqBuyAttemptsInfo.Page.Type.CONFIRMATION)
    }

    /**
     * Unknown actions are ignored; a deposit logs the event, closes the dialog and opens the
     * balance refill screen.
     */
    private fun onBuyAttemptsButtonClick(action: String) {
        when (action) {
            BuyAttemptsConnectAction -> buyAttempts()
            BuyAttemptsCloseAction -> dismissPurchaseDialog()
            BuyAttemptsCancelAction -> dismissPurchaseDialog()
            BuyAttemptsDepositAction -> {
                asyqAnalytics.onTopUpBalanceButtonClick(false)
                dismissPurchaseDialog()
                setEffectSafely(AsyqSceneEffect.OpenRefillBalanceScreen)
            }
        }
    }

    /**
     * Confirms the purchase: it shows the loading page, buys, logs success, closes the dialog and
     * opens options with the server message. A subscription error switches the dialog to the
     * refill page. Any other error closes the dialog with a snackbar. Both errors are logged.
     */
    private fun buyAttempts() {
        viewModelScope.launchSafe(
            onError = { error ->
                asyqAnalytics.onBuyBackConfirmButtonClick(error)
                if (error is AsyqSubscriptionException) {
                    setState(
                        uiState.value.copy(
                            buyAttemptsDialogState = AsyqPurchaseDialogState.RefillBalance(exception = error)
                        )
                    )
                } else {
                    showBuyAttemptsError()
                }
            },
        ) {
            // Nothing is bought when no pack has been selected.
            val serviceId = selectedServiceId.get().takeIf { it != 0 } ?: return@launchSafe
            setPurchaseDialogPage(AsyqBuyAttemptsInfo.Page.Type.LOADING)
            val result = mainRepository.buyAttempts(serviceId)
            asyqAnalytics.onBuyBackConfirmButtonClick()
            dismissPurchaseDialog()
            setEffectSafely(AsyqSceneEffect.OpenOptionsScreen(message = result.message))
        }
    }

    private fun showBuyAttemptsError() {
        dismissPurchaseDialog()
        setEffectSafely(
            AsyqSceneEffect.ShowSnackbar(
                resourceManager.getString(R.string.flappy_game_basic_error),
                snackbarType = SnackbarType.Error,
            )
        )
    }

    /**
     * Also clears the chosen pack, so a stale choice cannot be confirmed later.
     */
    private fun dismissPurchaseDialog() {
        selectedServiceId.set(0)
        setState(uiState.value.copy(buyAttemptsDialogState = AsyqPurchaseDialogState.Hidden))
    }

    /**
     * Returns Unit after showing the page of the given type, or null when no info is loaded or it
     * has no such page. Other page types map to Hidden.
     */
    private fun setPurchaseDialogPage(type: AsyqBuyAttemptsInfo.Page.Type): Unit? {
        return buyAttemptsInfo.get()
            ?.pages
            ?.find { it.type == type }
            ?.let { page ->
                val state = when (type) {
                    AsyqBuyAttemptsInfo.Page.Type.ATTEMPTS -> AsyqPurchaseDialogState.PackSelection(page)
                    AsyqBuyAttemptsInfo.Page.Type.CONFIRMATION -> AsyqPurchaseDialogState.Confirmation(page)
                    AsyqBuyAttemptsInfo.Page.Type.LOADING -> AsyqPurchaseDialogState.Loading(page)
                    else -> AsyqPurchaseDialogState.Hidden
                }
                setState(uiState.value.copy(buyAttemptsDialogState = state))
            }
    }

    private companion object {
        /**
         * Ten seconds between session checks, and the pause after a fall before game over, in
         * milliseconds.
         */
        const val SessionCheckInterval = 10_000L
        const val GameOverDelay = 20L

        /**
         * These codes are compared with the action strings that arrive through AsyqSceneAction.
         * CLOSE and CONNECT appear in both sets but are matched in separate handlers.
         */
        const val GameOverButtonCloseAction = "CLOSE"
        const val GameOverButtonPlayAction = "PLAY"
        const val GameOverButtonPlayTrialAction = "PLAY_TRIAL"
        const val GameOverButtonBuySubscriptionAction = "BUY_SUBSCRIPTION"
        const val GameOverButtonBuyAttemptsAction = "BUY_ATTEMPTS"
        const val GameOverButtonConnectAction = "CONNECT"

        const val BuyAttemptsCloseAction = "CLOSE"
        const val BuyAttemptsConnectAction = "CONNECT"
        const val BuyAttemptsCancelAction = "CANCEL"
        const val BuyAttemptsDepositAction = "DEPOSIT"
    }

    /**
     * Routes each screen action to its handler; the menu button leaves the game.
     */
    override fun action(action: AsyqSceneAction) {
        when (action) {
            AsyqSceneAction.OnSceneClick -> handleSceneClick()
            AsyqSceneAction.OnMenuButtonClick -> exitGame()
            is AsyqSceneAction.OnGameOverButtonClick -> handleGameOverButtonClick(action.action)
            is AsyqSceneAction.OnAsykPanicButtonClick -> handleThrowable(action.throwable)
            is AsyqSceneAction.OnAttemptPackClick -> onAttemptsPackSelected(action.serviceId)
            is AsyqSceneAction.OnBuyAttemptsButtonClick -> onBuyAttemptsButtonClick(action.action)
            AsyqSceneAction.OnDismissBuyAttemptsDialog -> dismissPurchaseDialog()
        }
    }
}
