/*
 * Hosts the card picker in a bottom sheet: view model state is rendered by PickCardScreen, screen
 * actions go back to the view model, and its effects either dismiss the sheet or return a result
 * first.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PickCardBottomSheetFragment : MfsBottomSheetComposeFragment() {

    private val args: PickCardBottomSheetFragmentArgs by navArgs()
    /**
     * The launcher from the navigation args is handed to the view model as its creation parameter.
     */
    private val viewModel: PickCardViewModel by viewModel { parametersOf(args.launcher) }
    private val navigateResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effects are collected once and for as long as Content stays in
        // composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        PickCardScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: PickCardEffect) = when (effect) {
        is PickCardEffect.NavigateBack -> navigateBack(effect.result)
        PickCardEffect.CloseDialog -> dismiss()
    }
    private fun navigateBack(result: PickCardResult) {
        // The result is published under the launcher's request key before the sheet closes.
        navigateResultManager.sendResult(result, args.launcher.requestKey)
        dismiss()
    }
}
