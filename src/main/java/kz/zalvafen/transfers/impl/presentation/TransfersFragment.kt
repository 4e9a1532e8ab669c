/*
 * Shows the transfers bottom sheet in Compose, rendering the view model's UI state and sending
 * user actions back to it. One-time effects from the view model become navigator calls, or a
 * result sent through the navigation result manager before the sheet closes. The launcher from the
 * navigation arguments goes to the view model, and this fragment's NavController goes to the
 * navigator, when each is injected.
 */
package kz.zalvafen.transfers.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.transfers.api.presentation.TransfersResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransfersFragment : BaseBottomSheetComposeFragment() {

    private val args: TransfersFragmentArgs by navArgs()
    /**
     * Resolved lazily on first access, which happens in handleEffect once the fragment is hosted
     * by a NavController.
     */
    private val navigator: TransfersNavigator by inject {
        parametersOf(findNavController())
    }

    private val viewModel: TransfersViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and is
        // cancelled when it leaves; collectLatest cancels an unfinished handler if a newer effect
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        TransfersScreen(
            uiState = uiState.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: TransfersEffect) {
        when (effect) {
            is TransfersEffect.CloseScreen -> navigator.closeScreen()
            is TransfersEffect.OpenPhoneTransferScreen -> navigator.openPhoneTransferScreen()
            is TransfersEffect.OpenSimToCardScreen -> navigator.openSimToCardScreen()
            is TransfersEffect.CloseScreenWithResult -> closeScreenWithResult(effect.result)
            is TransfersEffect.OpenPaymentListScreen -> navigator.openPaymentListScreen(
                effect.title,
                effect.code,
            )
        }
    }

    private fun closeScreenWithResult(result: TransfersResult) {
        // The result is keyed by the launcher's resultKey so the opener can tell it apart, and it
        // is sent before navigating up.
        navigationResultManager.sendResult(
            result = result,
            key = args.launcher.resultKey,
        )
        navigator.closeScreen()
    }
}
