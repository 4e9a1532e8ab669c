/*
 * Hosts the sim-to-card transfer screen in Compose and connects it to its view model and
 * navigator. UI state flows from viewModel.uiState into Sim2CardTransferScreen, and user actions
 * flow back through viewModel::action. One-off effects from viewModel.effect go through
 * handleEffect, which turns each one into either a snackbar or a navigator call. A single
 * SnackbarHostState is shared by the screen and the effect handler, so snackbars raised by effects
 * appear in the screen's host.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect

class Sim2CardTransferFragment : BaseComposeFragment() {

    private val viewModel by viewModel<Sim2CardTransferViewModel>()
    private val navigator by inject<Sim2CardTransferNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the same host survives recomposition; the screen renders it and
        // handleEffect posts to it.
        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        // Keyed on Unit so effect collection starts once when Content enters composition rather
        // than again on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { effect -> handleEffect(effect, snackbarHostState) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        Sim2CardTransferScreen(
            uiState = state,
            onAction = viewModel::action,
            state = snackbarHostState,
        )
    }

    override val applyInsets: Boolean = false

    /**
     * Suspending because showSnackbar suspends until the snackbar is dismissed, so the next effect
     * in the flow is handled only after that.
     */
    private suspend fun handleEffect(effect: Sim2CardTransferEffect, snackbarHostState: SnackbarHostState) {
        // The snackbar message is resolved to text with the fragment's resources, and the snackbar
        // type's name is passed as the actionLabel argument.
        when (effect) {
            is Sim2CardTransferEffect.CloseScreen -> navigator.closeScreen()
            is Sim2CardTransferEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            is Sim2CardTransferEffect.OpenSim2CardVerificationScreen -> navigator.openSim2CardVerificationScreen(effect.launcher)
            is Sim2CardTransferEffect.OpenBottomSheetScreen -> navigator.openBottomSheetScreen(effect.launcher)
            is Sim2CardTransferEffect.OpenWarningScreen -> navigator.openWarningScreen(effect.launcher)
            is Sim2CardTransferEffect.OpenWebViewScreen -> navigator.openWebViewScreen(effect.launcher)
        }
    }
}
