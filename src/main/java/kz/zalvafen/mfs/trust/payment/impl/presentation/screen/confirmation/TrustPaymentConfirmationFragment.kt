/*
 * Shows trust payment confirmation as a Compose bottom sheet whose view model is built from the
 * launcher in the navigation arguments. State flows from the view model into the screen, and user
 * actions flow back through its action method. One-off effects become navigator calls that either
 * close the sheet or close it with a result under the launcher's key.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator

import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class TrustPaymentConfirmationFragment : BaseBottomSheetComposeFragment() {

    private val args: TrustPaymentConfirmationFragmentArgs by navArgs()
    private val viewModel: TrustPaymentConfirmationViewModel by viewModel {
        // Navigation arguments are read lazily, on the view model's first use in Content.
        parametersOf(args.launcher)
    }
    private val navigator: CloseableNavigator by inject(named("RouterCloseableNavigator"))

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // A Unit key starts effect collection once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        TrustPaymentConfirmationScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: TrustPaymentConfirmationEffect) {
        when (effect) {
            is TrustPaymentConfirmationEffect.CloseScreenWithResult -> {
                navigator.closeScreenWithResult(effect.result, args.launcher.resultKey)
            }
            is TrustPaymentConfirmationEffect.CloseScreen -> {
                navigator.closeScreen()
            }
        }
    }
}
