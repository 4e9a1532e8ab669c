/*
 * Hosts the broker confirmation Compose screen. The view model is built from the launcher passed
 * in the navigation arguments. Its UI state is collected with lifecycle awareness and drawn, and
 * user actions go back to viewModel.action. One-off effects are collected separately and routed to
 * the navigator.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class BrokerConfirmationFragment : BaseComposeFragment() {

    private val args: BrokerConfirmationFragmentArgs by navArgs()

    /**
     * args is read lazily when the view model is first injected, so the fragment's arguments must
     * be present by then.
     */
    private val viewModel: BrokerConfirmationViewModel by inject { parametersOf(args.launcher) }

    private val navigator: BrokerConfirmationNavigator by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        LaunchedEffect(Unit) {
            // The Unit key starts this collection once while Content stays composed, and
            // collectLatest cancels a still-running handler when a newer effect arrives.
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        BrokerConfirmationScreen(
            uiState = state.value,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: BrokerConfirmationEffect) {
        when (effect) {
            is BrokerConfirmationEffect.PopBackToMainScreen -> {
                navigator.popBackToMainScreen()
            }
        }
    }
}
