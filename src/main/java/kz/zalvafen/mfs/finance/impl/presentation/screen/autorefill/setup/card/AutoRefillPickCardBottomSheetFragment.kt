/*
 * Hosts the card-picking bottom sheet. It builds the view model with the launcher from the
 * navigation arguments, renders the screen from its state and passes user actions back to it.
 * Effects from the view model either just dismiss the sheet, or first send a result under the
 * launcher's request key and then dismiss.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AutoRefillPickCardBottomSheetFragment : MfsBottomSheetComposeFragment() {

    private val args: AutoRefillPickCardBottomSheetFragmentArgs by navArgs()
    private val viewModel by viewModel<AutoRefillPickCardViewModel> {
        parametersOf(args.launcher)
    }
    private val navigateResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effects are collected once while Content stays in composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        // Remembered so the screen gets the same action lambda on every recomposition.
        val onAction = remember(viewModel) { viewModel::action }

        AutoRefillPickCardScreen(
            uiState = state,
            onAction = onAction,
        )
    }

    private fun handleEffect(effect: AutoRefillPickCardEffect) {
        when (effect) {
            is AutoRefillPickCardEffect.NavigateBack -> navigateBack(effect.result)
            AutoRefillPickCardEffect.CloseDialog -> dismiss()
        }
    }

    private fun navigateBack(result: AutoRefillPickCardResult) {
        // The result is posted under the launcher's request key before the sheet is dismissed.
        navigateResultManager.sendResult(result, args.launcher.requestKey)
        dismiss()
    }
}
