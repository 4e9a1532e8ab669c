/*
 * Drives the asyq conditions screen: it loads the game rules from the main repository and shows
 * them with a loading, content or error state, a theme and the player's asyq info. Screen state
 * and one-shot effects live in a private DefaultScreenController. The ScreenController members
 * only forward to it. AsyqPlayerController calls are delegated to the injected playerController.
 * Construction sets the theme, sizes the play area, starts observing the player and requests the
 * rules, in that order. Back and refresh are the only actions.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getCachedAsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player.AsyqPlayerController

internal class AsyqConditionsViewModel(
    private val launcher: AsyqConditionsLauncher,
    private val playerController: AsyqPlayerController,
    private val mainRepository: AsyqMainRepository,
    private val themeRepository: AsyqThemeRepository
) : ViewModel(),
    ScreenController<AsyqConditionsAction, AsyqConditionsUiState, AsyqConditionsEffect>,
    AsyqPlayerController by playerController {

    /**
     * Single owner of uiState and effect, starting from a default AsyqConditionsUiState that init
     * then fills in.
     */
    private val screenController =
        DefaultScreenController<AsyqConditionsAction, AsyqConditionsUiState, AsyqConditionsEffect>(AsyqConditionsUiState())

    /**
     * The theme is set synchronously before anything else runs. The area-size sync and the rules
     * request run in coroutines and may finish in either order.
     */
    init {
        setConditionsScreenTheme()
        syncAreaSize()
        observeAsykInfo()
        getConditions()
    }

    /**
     * Refresh reruns the whole load, so the screen goes back through Loading before new rules or
     * an error replace it.
     */
    override fun action(action: AsyqConditionsAction) {
        when (action) {
            AsyqConditionsAction.OnBackClick -> openPreviousScreen()

            AsyqConditionsAction.OnRefreshButtonClick -> getConditions()
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(AsyqConditionsEffect.OpenPreviousScreen)
    }

    /**
     * Any exception thrown inside this coroutine is sent to setErrorState, so a failed request
     * does not leave the screen in Loading.
     */
    private fun getConditions() {
        viewModelScope.launchSafe(
            onError = { e -> setErrorState(e) }
        ) {
            resetPlayerInfo()
            setLoadingState()

            // On success the rules replace conditionsInfo and lceState becomes Content in one
            // state update, so the two never disagree.
            val conditions = mainRepository.getGameRules()
            setState(uiState.value.copy(conditionsInfo = conditions, lceState = LCEState.Content))
        }
    }

    /**
     * Runs on Dispatchers.Main. It resets the player, stores the throwable in the error state,
     * then calls fallWithRotation.
     */
    private fun setErrorState(throwable: Throwable) {
        viewModelScope.launchSafe(Dispatchers.Main) {
            resetPlayerInfo()
            setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            fallWithRotation()
        }
    }

    /**
     * Clears the previous rules together with the switch to Loading, so old conditions do not stay
     * visible while a new request runs.
     */
    private fun setLoadingState() {
        resetPlayerInfo()
        setState(uiState.value.copy(conditionsInfo = null, lceState = LCEState.Loading))
    }

    /**
     * Launcher width and height are plain numbers turned into dp; for example, areaWidth 300
     * becomes 300.dp. The work runs on Dispatchers.Default.
     */
    private fun syncAreaSize() {
        viewModelScope.launchSafe(Dispatchers.Default) {
            updateAreaSizeForPlayer(
                AsyqAreaSizeDvo(
                    width = launcher.areaWidth.dp,
                    height = launcher.areaHeight.dp
                )
            )

            // Copies the player state once right after resizing, using the reducer form, so
            // asykInfo matches the resized area.
            setState { copy(asykInfo = playerState.value) }
        }
    }

    /**
     * The collection lasts as long as viewModelScope. Each playerState emission overwrites
     * asykInfo and keeps every other field.
     */
    private fun observeAsykInfo() {
        playerState.onEach { dvo ->
            setState(uiState.value.copy(asykInfo = dvo))
        }.launchIn(viewModelScope)
    }

    /**
     * Called during construction outside any coroutine, so the theme is in the state before the
     * first load starts.
     */
    private fun setConditionsScreenTheme() {
        setState(uiState.value.copy(theme = themeRepository.getCachedAsyqTheme()))
    }

    /**
     * From here down, each ScreenController member only forwards to screenController.
     */
    override val effect: Flow<AsyqConditionsEffect>
        get() = screenController.effect
    override val uiState: StateFlow<AsyqConditionsUiState>
        get() = screenController.uiState
    override suspend fun setEffect(effect: AsyqConditionsEffect) {
        screenController.setEffect(effect)
    }

    override fun setState(uiState: AsyqConditionsUiState) {
        screenController.setState(uiState)
    }

    override fun setState(reducer: AsyqConditionsUiState.() -> AsyqConditionsUiState) {
        screenController.setState(reducer)
    }

    override suspend fun setEffect(builder: () -> AsyqConditionsEffect) {
        screenController.setEffect(builder)
    }
}
