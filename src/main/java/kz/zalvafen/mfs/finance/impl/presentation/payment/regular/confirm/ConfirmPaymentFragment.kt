/*
 * Shows payment confirmation as a Compose bottom sheet backed by ConfirmPaymentViewModel, which is
 * created with the launcher from the navigation arguments. State is rendered and user actions go
 * back to the view model, while one-shot effects are collected separately; NavigateBack posts
 * ConfirmPaymentResult, then dismisses the sheet.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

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

internal class ConfirmPaymentFragment : MfsBottomSheetComposeFragment() {

    private val args: ConfirmPaymentFragmentArgs by navArgs()

    /**
     * Koin passes args.launcher to the view model, so the navigation arguments are read on first
     * access.
     */
    private val viewModel: ConfirmPaymentViewModel by viewModel { parametersOf(args.launcher) }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key keeps one effect collector running for as long as Content stays in
        // composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        ConfirmPaymentScreen(state, viewModel::action)
    }

    fun handleEffect(effect: ConfirmPaymentEffect) {
        when (effect) {
            ConfirmPaymentEffect.NavigateBack -> navigateBack()
        }
    }

    private fun navigateBack() {
        val result = ConfirmPaymentResult
        // Listeners must use this class name as the key to receive the result.
        navigationResultManager.sendResult(result, ConfirmPaymentFragment::class.java.name)
        dismiss()
    }
}
