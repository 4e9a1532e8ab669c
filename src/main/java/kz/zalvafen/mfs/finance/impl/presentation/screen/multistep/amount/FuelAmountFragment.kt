/*
 * Hosts the fuel payment amount step as a fragment. The composable shows state from a view model
 * built with the navigation launcher argument, and sends user actions back to it. One-off effects
 * from the view model become navigator calls or snackbars. Results from the payment-method,
 * confirm-payment and identification screens are merged into one stream and passed back to the
 * view model as navigation-result actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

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
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentFragment
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodFragment
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.MultistepPaymentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FuelAmountFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args by navArgs<FuelAmountFragmentArgs>()
    /**
     * The view model gets args.launcher as its construction parameter, so the navigation arguments
     * must be in place before viewModel is first read.
     */
    private val viewModel: FuelAmountViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: MultistepPaymentNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        SetSoftInputModeDisposableEffect(Unit)

        // Because the key is Unit, this block starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            // The result listeners are tied to viewLifecycleOwner, not to this effect's coroutine
            // scope.
            initResultListeners()
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        FuelAmountScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Each navigation effect passes its own launcher to the navigator. ShowSnackbar suspends in
     * showSnackbar until the snackbar is dismissed or its action is pressed, and it uses the
     * snackbar type's enum name as the action label.
     */
    private suspend fun handleEffect(effect: FuelAmountEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is FuelAmountEffect.OpenPaymentMethodsScreen -> navigator.openPaymentMethodScreen(effect.launcher)
            is FuelAmountEffect.OpenIdentityVerification -> navigator.openIdentityVerification(effect.launcher)
            is FuelAmountEffect.OpenOtpPage -> navigator.openOtpScreen(effect.launcher)
            is FuelAmountEffect.OpenConfirmPaymentDialog -> navigator.openConfirmationPaymentScreen(effect.launcher)
            is FuelAmountEffect.OpenResultScreen -> navigator.openResultScreen(effect.launcher)
            is FuelAmountEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )
        }
    }

    private fun initResultListeners() {
        // merge passes results on as each of the three sources emits them. Two sources are keyed
        // by fragment class names and the third by a fixed identification key.
        merge(
            navigationResultManager.observeResult(PaymentMethodFragment::class.java.name),
            navigationResultManager.observeResult(ConfirmPaymentFragment::class.java.name),
            navigationResultManager.observeResult("IDENTIFICATION_WEB_VIEW_RESULT_KEY")
        ).onEach { result ->
            viewModel.action(FuelAmountAction.OnNavigationResult(result))
        }.launchWithLifecycle(viewLifecycleOwner)
    }
}
