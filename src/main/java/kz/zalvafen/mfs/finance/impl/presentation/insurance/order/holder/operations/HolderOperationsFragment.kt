/*
 * Shows the holder operations bottom sheet in Compose. The launcher from the navigation arguments
 * is handed to the view model, whose UI state is rendered by HolderOperationsScreen while user
 * actions flow back through viewModel::action. One-shot effects from the view model are turned
 * into navigator calls that open the delete or edit screen or close the sheet.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HolderOperationsFragment : MfsBottomSheetComposeFragment() {
    private val args: HolderOperationsFragmentArgs by navArgs()
    /**
     * The launcher reaches the view model as a Koin parameter, so the navigation arguments are
     * read when the view model is first created.
     */
    private val viewModel: HolderOperationsViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: HolderOperationsNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        HolderOperationsScreen(
            uiState = state.value,
            onAction = viewModel::action,
        )
    }

    /**
     * The when covers every effect type, and each case only delegates to the navigator, passing on
     * the launcher where the target screen needs one.
     */
    private fun handleEffect(effect: HolderOperationsEffect) {
        when (effect) {
            is HolderOperationsEffect.OpenDeleteHolderScreen -> navigator.openDeleteHolderScreen(effect.launcher)
            is HolderOperationsEffect.OpenEditHolderScreen -> navigator.openEditHolderScreen(effect.launcher)
            is HolderOperationsEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
