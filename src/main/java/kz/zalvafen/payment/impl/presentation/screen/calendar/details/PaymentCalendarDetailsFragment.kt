/*
 * Shows payment calendar details in a bottom sheet. The fragment passes the launcher from its
 * navigation arguments into a Koin-created view model, draws the screen from that view model's UI
 * state, and sends user actions back to it. One-shot effects from the view model become navigator
 * calls that either go back or close with a pay result.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.payment.impl.presentation.navigation.PaymentCalendarNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.collectLatest

class PaymentCalendarDetailsFragment : BaseBottomSheetComposeFragment() {

    private val navArgs by navArgs<PaymentCalendarDetailsFragmentArgs>()
    /**
     * The launcher is given to Koin as a parameter, so navArgs is first read when the view model
     * is created.
     */
    private val viewModel by viewModel<PaymentCalendarDetailsViewModel> {
        parametersOf(navArgs.launcher)
    }
    private val navigator by inject<PaymentCalendarNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when the content enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect = effect) }
        }
        PaymentCalendarDetailsScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: PaymentCalendarDetailsEffect) {
        when (effect) {
            is PaymentCalendarDetailsEffect.CloseScreen -> navigator.navigateBack()

            is PaymentCalendarDetailsEffect.CloseWithPayResult -> {
                navigator.closeWithPayResult()
            }
        }
    }
}
