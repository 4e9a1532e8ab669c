/*
 * Hosts the Sim2Card verification web view screen in Compose. The launcher from the navigation
 * arguments is passed to the view model, whose UI state is rendered and which receives user
 * actions. One-shot effects from the view model become navigator calls that close the screen, go
 * back to the transfer screen or open the result screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class Sim2CardVerificationWebViewFragment :
    BaseComposeFragment() {

    private val args by navArgs<Sim2CardVerificationWebViewFragmentArgs>()

    /**
     * args are read lazily here, so the navigation arguments must be present when the view model
     * is first created.
     */
    private val viewModel by viewModel<Sim2CardVerificationWebViewViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator by inject<Sim2CardVerificationWebViewNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts effect collection once, not again on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        Sim2CardVerificationWebViewScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: Sim2CardVerificationWebViewEffect) {
        when (effect) {
            is Sim2CardVerificationWebViewEffect.CloseScreen -> {
                navigator.closeScreen()
            }
            is Sim2CardVerificationWebViewEffect.PopToSim2CardTransferScreen -> {
                navigator.popToSim2CardTransferScreen()
            }
            is Sim2CardVerificationWebViewEffect.OpenResultScreen -> {
                navigator.openResultScreen(effect.launcher)
            }
        }
    }
}
