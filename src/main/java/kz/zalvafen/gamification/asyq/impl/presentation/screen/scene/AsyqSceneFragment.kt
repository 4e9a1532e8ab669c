/*
 * Hosts the Asyq game scene in a fragment. A view model, built with the launcher from the
 * navigation arguments, supplies UI state, player and pipe state, and a stream of one-off effects.
 * Content collects the state with lifecycle awareness and renders the screen in the game theme,
 * sending user actions back to the view model. handleEffect turns each effect into a navigation
 * call or a snackbar.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.internal.ui.BaseComposeFragment
import kz.zalvafen.gamification.asyq.impl.presentation.navigation.options.AsyqOptionsNavigator
import kz.zalvafen.gamification.asyq.impl.presentation.theme.FlappyGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AsyqSceneFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val args by navArgs<AsyqSceneFragmentArgs>()

    private val viewModel by viewModel<AsyqSceneViewModel> {
        parametersOf(
            args.launcher
        )
    }

    /**
     * Both navigators are injected lazily, so each is resolved on first use and receives this
     * fragment's navigation controller as a Koin parameter.
     */
    private val navigator by inject<AsyqOptionsNavigator> { parametersOf(findNavController()) }

    private val mfsNavigator: MfsRefillExternalNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // With a Unit key, this collector starts once when Content enters composition and is
        // cancelled when it leaves. collectLatest cancels a handler that is still running, such as
        // a snackbar still on screen, when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        FlappyGameTheme {
            AsyqSceneScreen(
                uiState = uiState,
                playerState = viewModel.playerState,
                pipesState = viewModel.pipesState,
                purchaseSnackbarHostState = snackbarHostState,
                onAction = viewModel::action
            )
        }
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or its action is
     * pressed.
     */
    private suspend fun handleEffect(
        effect: AsyqSceneEffect,
        purchaseSnackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            AsyqSceneEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AsyqSceneEffect.OpenOptionsScreen -> navigator.openOptionsScreen(effect.message)
            is AsyqSceneEffect.OpenSubscriptionScreen -> navigator.openSubscriptionScreen(effect.launcher)
            // The snackbar type is passed through the action label
            is AsyqSceneEffect.ShowSnackbar -> purchaseSnackbarHostState.showSnackbar(
                message = effect.message,
                actionLabel = effect.snackbarType.name,
                duration = SnackbarDuration.Long
            )
            // The refill navigator receives the scene's own destination id.
            AsyqSceneEffect.OpenRefillBalanceScreen -> mfsNavigator.openMfsRefillBalance(R.id.sceneFragment)
        }
    }
}
