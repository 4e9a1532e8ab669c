/*
 * Shows a bottom sheet, built with Compose from the view model's state, for picking a payment
 * method. User actions go to the view model, and the fragment collects its effects; a close effect
 * passes any selected method back through the navigation result manager, then navigates back.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentMethodFragment : MfsBottomSheetComposeFragment() {

    private val navigator: MfsPaymentNavigator by inject()
    private val args: PaymentMethodFragmentArgs by navArgs()
    /**
     * The launcher value from the navigation arguments is passed to the view model when the view
     * model is created.
     */
    private val viewModel: PaymentMethodViewModel by viewModel { parametersOf(args.launcher) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once while Content stays in composition, and
        // collectLatest cancels unfinished handling if a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        PaymentMethodScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: PaymentMethodEffect) {
        val result = when (effect) {
            is PaymentMethodEffect.ClosePage -> effect.selectedPaymentMethod
        }

        // A null selection closes the sheet without sending any result, but the back navigation
        // below still runs.
        if (result != null) {
            navigationResultManager.sendResult(
                result = result,
                key = PaymentMethodFragment::class.java.name
            )
        }

        navigator.navigate(MfsPaymentNavigation.Back)
    }
}
