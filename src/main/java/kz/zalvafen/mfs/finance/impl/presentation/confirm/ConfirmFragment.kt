/*
 * Shows a confirmation bottom sheet built with Compose. Its view model is created from the
 * launcher in the navigation arguments. The screen draws the view model's state and sends user
 * actions back to it. A close effect returns the chosen result to the caller and then dismisses
 * the sheet.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ConfirmFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<ConfirmFragmentArgs>()

    private val viewModel: ConfirmViewModel by viewModel { parametersOf(args.launcher) }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once while the content is composed, and collectLatest
        // drops unfinished handling when a newer effect arrives.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ConfirmScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ConfirmEffect) = when (effect) {
        is ConfirmEffect.ClosePage -> onClosePage(result = effect.confirmResult)
    }

    private fun onClosePage(result: ConfirmResult) {
        // The result is sent under the launcher's request key before the dismiss call.
        navigationResultManager.sendResult(result, args.launcher.requestKey)
        dismiss()
    }
}
