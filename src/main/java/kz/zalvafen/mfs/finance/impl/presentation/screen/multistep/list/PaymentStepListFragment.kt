/*
 * Shows one list step of a multistep payment in Compose. The view model is created with the
 * launcher from the navigation arguments, supplies the UI state the screen draws, and receives
 * user actions back from the screen. One-off effects from the view model become navigator calls
 * that open either the next list step or the amount step.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.MultistepPaymentNavigator
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PaymentStepListFragment : BaseComposeFragment() {

    private val args by navArgs<PaymentStepListFragmentArgs>()
    private val viewModel by viewModel<PaymentStepListViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<MultistepPaymentNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once when the content enters composition;
        // collectLatest drops an unfinished effect handler when a newer effect arrives.
        LaunchedEffect(
            key1 = Unit,
            block = {
                viewModel.effect.collectLatest { handleEffect(it) }
            }
        )
        // Remembered per view model, so recompositions pass the screen the same action lambda.
        val onAction = remember(viewModel) { viewModel::action }
        PaymentStepListScreen(
            uiState = state,
            onAction = onAction
        )
    }

    private fun handleEffect(effect: PaymentStepListEffect) {
        when (effect) {
            is PaymentStepListEffect.OpenListStep -> navigator.openListStep(effect.launcher)
            is PaymentStepListEffect.OpenAmountStep -> navigator.openAmountStep(effect.launcher)
        }
    }
}
