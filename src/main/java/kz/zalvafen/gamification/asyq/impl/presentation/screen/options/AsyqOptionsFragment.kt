/*
 * Hosts the asyq options screen as a Compose fragment. It builds a view model from the launcher in
 * the navigation arguments, draws the screen from that model's UI state and sends user actions
 * back to it. One launched effect first feeds navigation results stored under a fixed key into the
 * model as actions. It then collects the model's one-off effects, turning each into a navigator
 * call or a snackbar.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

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
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.internal.ui.BaseComposeFragment
import kz.zalvafen.gamification.asyq.impl.presentation.navigation.options.AsyqOptionsNavigator
import kz.zalvafen.gamification.asyq.impl.presentation.theme.FlappyGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AsyqOptionsFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val args: AsyqOptionsFragmentArgs by navArgs()
    /**
     * The launcher from the navigation arguments is handed to the view model as a parameter, so
     * the model can only be created once the arguments can be read.
     */
    private val viewModel by viewModel<AsyqOptionsViewModel> { parametersOf(args.launcher) }

    private val navigator: AsyqOptionsNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * Resolved lazily with this fragment's nav controller as a parameter, so it is built only when
     * the refill effect first uses it.
     */
    private val mfsNavigator: MfsRefillExternalNavigator by inject { parametersOf(findNavController()) }


    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Result observation is launched into its own lifecycle-bound job before collectLatest,
        // because collectLatest suspends this coroutine until the effect flow ends; any code
        // placed after it would not run while effects are being collected.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult("ASYQ_OPTIONS_NAVIGATION_KEY")
                .onEach { bundle -> viewModel.action(AsyqOptionsAction.OnNavigationResult(bundle)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels handling of an effect when a newer one arrives, so a long
            // snackbar still on screen is dropped.
            viewModel.effect.collectLatest { effect -> handleEffect(effect, snackbarHostState) }
        }

        FlappyGameTheme {
            AsyqOptionsScreen(
                uiState = uiState,
                onAction = viewModel::action,
                snackbarHostState = snackbarHostState
            )
        }
    }

    private suspend fun handleEffect(
        effect: AsyqOptionsEffect,
        snackbarHostState: SnackbarHostState
    ) {

        when (effect) {
            AsyqOptionsEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AsyqOptionsEffect.OpenSceneScreen -> navigator.openFlappySceneScreen(effect.launcher)
            is AsyqOptionsEffect.OpenConditionsScreen -> navigator.openFlappyConditionsScreen(effect.launcher)
            is AsyqOptionsEffect.OpenSubscriptionScreen -> navigator.openSubscriptionScreen(effect.launcher)
            AsyqOptionsEffect.OpenLeaderboardScreen -> navigator.openGameLeaderboardScreen()
            is AsyqOptionsEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message,
                actionLabel = effect.snackbarType.name,
                duration = SnackbarDuration.Long
            )

            // The destination id of this options fragment is passed to the refill navigator.
            AsyqOptionsEffect.OpenRefillBalanceScreen -> mfsNavigator.openMfsRefillBalance(R.id.optionsFragment)
        }
    }
}

/**
 * Holds the same literal that is passed to observeResult above, so both must change together or
 * results stop arriving.
 */
const val ASYQ_OPTIONS_NAVIGATION_KEY = "ASYQ_OPTIONS_NAVIGATION_KEY"
