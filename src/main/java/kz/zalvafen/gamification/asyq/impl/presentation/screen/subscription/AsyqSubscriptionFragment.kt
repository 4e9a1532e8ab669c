/*
 * Hosts a Compose subscription screen inside a fragment. The view model is built with the launcher
 * from the navigation arguments, its UI state drives AsyqSubscriptionScreen, and user actions go
 * back through viewModel::action. One-off effects from the view model are turned into navigation,
 * either to the options screen or to the balance refill flow.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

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

internal class AsyqSubscriptionFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args: AsyqSubscriptionFragmentArgs by navArgs()
    /**
     * The launcher navigation argument is passed as a Koin parameter, so the arguments must be
     * readable when the view model is first accessed.
     */
    private val viewModel: AsyqSubscriptionViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: AsyqOptionsNavigator by inject()
    /**
     * Koin resolves this lazily with this fragment's NavController, on first use in handleEffect.
     */
    private val mfsNavigator: MfsRefillExternalNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts collection once while Content stays composed; collectLatest cancels
        // an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        FlappyGameTheme {
            AsyqSubscriptionScreen(
                uiState = state,
                onAction = viewModel::action,
                snackbarHostState = snackbarHostState,
            )
        }
    }

    private fun handleEffect(effect: AsyqSubscriptionEffect) {
        when (effect) {
            AsyqSubscriptionEffect.OpenOptionsScreen -> navigator.openOptionsScreen()
            AsyqSubscriptionEffect.OpenRefillBalanceScreen -> {
                // Passes this fragment's own destination id to the refill navigator.
                mfsNavigator.openMfsRefillBalance(R.id.asyqSubscriptionFragment)
            }
        }
    }
}
