/*
 * Hosts a Compose bottom sheet whose view model is built from the navigation launcher argument.
 * The view model's UI state is rendered by DeleteHolderScreen, user actions go straight back to
 * it, and its one-off effects close the sheet, either plainly or with a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeleteHolderFragment : MfsBottomSheetComposeFragment() {

    private val args: DeleteHolderFragmentArgs by navArgs()

    private val viewModel: DeleteHolderViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: CloseableNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(effect = it) }
        }

        DeleteHolderScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: DeleteHolderEffect) {
        // CloseScreenWithResult hands the result back under the launcher's resultKey, so the
        // screen that opened this sheet can read it.
        when (effect) {
            is DeleteHolderEffect.CloseScreen -> navigator.closeScreen()

            is DeleteHolderEffect.CloseScreenWithResult -> navigator.closeScreenWithResult(
                result = effect.result,
                key = args.launcher.resultKey,
            )
        }
    }
}
