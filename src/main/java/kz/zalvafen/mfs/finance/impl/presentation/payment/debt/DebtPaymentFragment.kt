/*
 * Hosts the debt payment Compose screen in a fragment. The view model is built from the navigation
 * argument's launcher. Its state renders DebtPaymentScreen, and user actions go back through
 * viewModel.action. One-off effects are collected and turned into navigation calls or snackbars.
 * Results from the payment method screen return to the view model as navigation-result actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.debt.DebtPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DebtPaymentFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args by navArgs<DebtPaymentFragmentArgs>()

    /**
     * The view model receives args.launcher as its parameter, so the fragment arguments are read
     * on first access to viewModel.
     */
    private val viewModel by viewModel<DebtPaymentViewModel> { parametersOf(args.launcher) }

    /**
     * The navigator is resolved lazily with this fragment's NavController, so it is first created
     * inside handleEffect.
     */
    private val navigator: DebtPaymentNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        // Result listeners are registered before effect collection starts, because collectLatest
        // suspends until the composition leaves.
        LaunchedEffect(Unit) {
            initResultListeners()

            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        DebtPaymentScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: DebtPaymentEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            DebtPaymentEffect.Back -> navigator.back()
            is DebtPaymentEffect.ToCodeValidationPage -> navigator.toCodeValidationPage(effect.launcher)
            is DebtPaymentEffect.OpenPaymentMethodsPage -> navigator.toPaymentMethodsPage(effect.launcher)
            is DebtPaymentEffect.OpenChooseRefillPage -> navigator.toChooseRefillPage(effect.launcher)
            is DebtPaymentEffect.OpenTrustPayment -> navigator.toTrustPaymentPage(effect.launcher)
            is DebtPaymentEffect.ShowSnackbar -> {
                val message = effect.message
                // The snackbar type's enum name is passed as the action label. showSnackbar
                // suspends until dismissal, so collectLatest cancels it when a newer effect
                // arrives.
                snackbarHostState.showSnackbar(message.toStringValue(resources), effect.snackbarType.name)
            }
        }
    }

    private fun initResultListeners() {
        // Results are keyed by PaymentMethodFragment's class name. Observation is tied to
        // viewLifecycleOwner.
        navigationResultManager.observeResult(PaymentMethodFragment::class.java.name)
            .onEach { result -> viewModel.action(DebtPaymentAction.OnNavigationResult(result)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }
}
