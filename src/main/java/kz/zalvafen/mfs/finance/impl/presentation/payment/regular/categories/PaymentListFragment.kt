/*
 * Hosts the payment list's Compose screen. The navigation argument's launcher goes into the view
 * model, whose UI state drives PaymentListScreen and whose action handler receives user input.
 * One-shot effects are collected separately and turned into navigator calls.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PaymentListFragment : BaseComposeFragment() {

    private val args: PaymentListFragmentArgs by navArgs()

    /**
     * The parameter lambda reads navigation arguments lazily, so the view model is built from them
     * only on first access.
     */
    private val viewModel: PaymentListViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: MfsPaymentNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, collection starts once when Content enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        PaymentListScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: PaymentListEffect) {
        when (effect) {
            is PaymentListEffect.NextDestinationReady -> navigator.navigate(effect.navigation)
        }
    }

}
