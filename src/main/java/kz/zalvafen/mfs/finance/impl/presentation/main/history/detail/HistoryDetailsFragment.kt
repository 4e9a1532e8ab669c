/*
 * Shows a history details bottom sheet in Compose and turns view-model effects into snackbars or
 * navigation. State is collected with lifecycle awareness and drawn by HistoryDetailsScreen, whose
 * actions go back to the view model. A single effect collector routes each effect through
 * handleEffect, which shows a snackbar on the shared host state or calls the navigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class HistoryDetailsFragment : MfsBottomSheetComposeFragment() {

    private val args: HistoryDetailsFragmentArgs by navArgs()

    private val viewModel: HistoryDetailsViewModel by viewModel { parametersOf(args.launcher) }
    /**
     * Lazily resolved, so findNavController runs only when the first navigation effect is handled.
     */
    private val navigator: HistoryDetailsNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the collector starts once per composition; collectLatest cancels an
        // unfinished snackbar when the next effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        HistoryDetailsScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: HistoryDetailsEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is HistoryDetailsEffect.ShowSnackbar -> {
                // Suspends until dismissed; the enum name of snackbarType is passed as the action
                // label.
                snackbarHostState.showSnackbar(
                    effect.message.toStringValue(resources),
                    effect.snackbarType.name
                )
            }
            is HistoryDetailsEffect.OpenPaymentScreen -> navigator.openPaymentScreen(effect.launcher)
            is HistoryDetailsEffect.OpenPhoneTransferScreen -> navigator.openPhoneTransferScreen(
                effect.launcher
            )
            is HistoryDetailsEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
