/*
 * Hosts the payment-type selection screen in a bottom sheet. The view model is built with the
 * launcher from the navigation arguments, its state drives the screen, and its one-off effects are
 * collected while the content is composed. A close-with-result effect hands the chosen result to
 * the navigator under the launcher's result key.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.payment.impl.presentation.navigation.SelectPaymentTypeNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectPaymentTypeDialog : BaseBottomSheetComposeFragment() {

    private val navArgs: SelectPaymentTypeDialogArgs by navArgs()
    private val viewModel: SelectPaymentTypeViewModel by viewModel {
        // The launcher reaches the view model as a creation parameter, so the navigation arguments
        // must be readable when the view model is first accessed.
        parametersOf(navArgs.launcher)
    }
    private val navigator: SelectPaymentTypeNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, collection starts once when composition begins and stops when the content
        // leaves composition.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest(::handleEffect) }

        SelectPaymentTypeScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: SelectPaymentTypeEffect) {
        when (effect) {
            is SelectPaymentTypeEffect.CloseWithResult -> onCloseWithResult(effect.result)
        }
    }


    private fun onCloseWithResult(result: SelectPaymentTypeNavigationResult) {
        navigator.closeWithResult(navArgs.launcher.navigationResultKey, result)
    }

}
