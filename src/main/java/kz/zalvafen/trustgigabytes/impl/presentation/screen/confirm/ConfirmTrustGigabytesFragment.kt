/*
 * Shows the confirmation bottom sheet. It reads the navigation argument, hands its launcher to the
 * view model, draws the screen from collected state and sends user actions back to the view model.
 * When the view model emits the close effect, the fragment sends a result through
 * NavigationResultManager and then dismisses.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConfirmTrustGigabytesFragment : BaseBottomSheetComposeFragment() {

    private val args: ConfirmTrustGigabytesFragmentArgs by navArgs()
    /**
     * The view model is created lazily, so the navigation args are read only on first access, once
     * the fragment has its arguments.
     */
    private val viewModel: ConfirmTrustGigabytesViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts the effect collector once and does not restart it on recomposition.
        LaunchedEffect(Unit) { observeEffect(viewModel.effect, ::handleEffect) }
        ConfirmTrustGigabytesScreen(state.value, viewModel::action)
    }

    private fun handleEffect(effect: ConfirmTrustGigabytesEffect) {
        when(effect) {
            ConfirmTrustGigabytesEffect.CloseScreenWithResult -> {
                navigationResultManager.sendResult(ON_AGREE_BTN_CLICKED, ConfirmTrustGigabytesFragment::class.java.name)
                dismiss()
            }
        }
    }

    companion object {
        const val ON_AGREE_BTN_CLICKED = "OnAgreeBtnClick"
    }
}
