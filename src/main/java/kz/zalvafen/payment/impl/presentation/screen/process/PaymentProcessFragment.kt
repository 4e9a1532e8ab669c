/*
 * Hosts the payment-process Compose screen in a fragment and connects it to its view model. The
 * view model is created with the launcher from the navigation arguments. Its UI state is rendered
 * by PaymentProcessScreen, which sends user actions back through viewModel::action. Results
 * returned from the cancel and change-payment-type screens are fed into the view model as actions.
 * The view model's one-off effects are turned into navigator calls or snackbars, and both
 * subscriptions are launched against the view lifecycle owner.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.payment.impl.presentation.navigation.PaymentProcessNavigator
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessAction.OnInterceptionNavigationResult
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.CloseScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenCancelBottomSheet
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenCatalogScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenKaspiApp
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenNumbersMainScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenOrderSuccess
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenPaymentSuccessScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenPreviousDeviceScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenSelectPaymentTypeScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.OpenShopMainScreen
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessEffect.ShowSnackbar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentProcessFragment : BaseComposeFragment() {
    private val navArgs: PaymentProcessFragmentArgs by navArgs()
    /**
     * Resolved lazily, so navArgs.launcher is first read when the view model is first accessed,
     * and the fragment arguments must already be present then.
     */
    private val viewModel: PaymentProcessViewModel by viewModel { parametersOf(navArgs.launcher) }
    private val navigator: PaymentProcessNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on Unit so the two subscriptions start once while Content stays in composition,
        // rather than on every recomposition caused by new uiState.
        LaunchedEffect(Unit) {
            // Either result key can fire. Each emitted value is wrapped in
            // OnInterceptionNavigationResult without checking which key produced it, so the view
            // model has to tell the results apart from the value itself.
            merge(
                navigationResultManager.observeResult("CANCEL_PAYMENT_RESULT_KEY"),
                navigationResultManager.observeResult("CHANGE_PAYMENT_TYPE_RESULT_KEY")
            ).onEach {
                viewModel.action(OnInterceptionNavigationResult(it))
            }.launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.onEach { effect ->
                handleEffect(effect, snackbarHostState)
            }.launchWithLifecycle(viewLifecycleOwner)
        }

        PaymentProcessScreen(
            uiState,
            viewModel::action,
            snackbarHostState,
        )
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or its action is taken.
     * Since this runs inside onEach, later effects wait until that happens.
     */
    private suspend fun handleEffect(
        effect: PaymentProcessEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        // ShowSnackbar passes the enum name of snackbarType as the action label, not user-facing
        // text.
        when (effect) {
            is OpenKaspiApp -> navigator.openKaspiApp(effect.link)
            is OpenOrderSuccess -> navigator.openOrderSuccessPage(effect.orderId)
            is OpenPaymentSuccessScreen -> navigator.openPaymentSuccessPage(effect.launcher)
            is OpenCancelBottomSheet -> navigator.openCancelBottomSheet(effect.type)
            is OpenSelectPaymentTypeScreen -> navigator.openSelectPaymentTypePage(effect.launcher)
            is ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )
            // These effects carry no data, so they are matched by equality instead of an is-check.
            CloseScreen -> navigator.close()
            OpenNumbersMainScreen -> navigator.openMobileNumbersMainPage()
            OpenShopMainScreen -> navigator.openShopMainPage()
            OpenCatalogScreen -> navigator.navigateBackToCatalog()
            OpenPreviousDeviceScreen -> navigator.navigateBackToPreviousDeviceScreen()
        }
    }
}
