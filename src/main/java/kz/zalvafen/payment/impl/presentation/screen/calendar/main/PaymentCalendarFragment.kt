/*
 * Hosts the payment calendar Compose screen: the launcher from navigation arguments configures the
 * view model, its UI state drives the screen, and user actions go back to it. One-shot effects
 * become navigator calls, and results returned from the payment flow are fed back as actions.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.payment.impl.presentation.navigation.PaymentCalendarNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentCalendarFragment : BaseComposeFragment() {

    private val navArgs: PaymentCalendarFragmentArgs by navArgs()
    /**
     * The launcher is passed as the view model's construction parameter, so navigation arguments
     * must be readable when the view model is first accessed.
     */
    internal val viewModel: PaymentCalendarViewModel by viewModel { parametersOf(navArgs.launcher) }

    private val navigator: PaymentCalendarNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so it starts once when Content enters composition; effect collection
        // below suspends indefinitely, so the result observer must be launched first.
        LaunchedEffect(Unit) {
            // Results delivered back from the payment flow are forwarded to the view model
            navigationResultManager.observeResult("PAYMENT_CALENDAR_PAY_RESULT_KEY")
                .onEach { viewModel.action(PaymentCalendarAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            viewModel.effect.collectLatest(::handleEffect)
        }

        PaymentCalendarScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * Translates each view model effect into exactly one navigator call.
     */
    private fun handleEffect(effect: PaymentCalendarEffect) {
        when (effect) {
            is PaymentCalendarEffect.OpenPaymentDetails -> navigator.openPaymentDetails(effect.launcher)
            is PaymentCalendarEffect.OpenMfsBalance -> navigator.openMfsBalance()
            is PaymentCalendarEffect.CloseScreen -> navigator.navigateBack()
        }
    }
}
