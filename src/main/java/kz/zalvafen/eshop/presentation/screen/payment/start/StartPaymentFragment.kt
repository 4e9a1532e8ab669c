/*
 * Hosts the start-payment screen and connects it to its view model and navigator. State flows from
 * the view model into StartPaymentScreen. Screen actions flow back through viewModel.action, and
 * emitted effects are routed to handleEffect.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.eshop.presentation.navigation.StartPaymentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StartPaymentFragment: BaseComposeFragment() {

    private val viewModel: StartPaymentViewModel by viewModel {
        parametersOf()
    }

    private val navigator: StartPaymentNavigator by inject()

    @Composable
    override fun Content() {
        // Collects only while the lifecycle is at least STARTED, so each state update triggers
        // recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts effect collection once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect -> handleEffect(effect) }
        }

        StartPaymentScreen(
            state = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: StartPaymentEffect) {
        // Because the effect type is sealed, this when is exhaustive, so any new effect subtype
        // must be handled here.
        when (effect) {
            is StartPaymentEffect.OpenPaymentScreen -> navigator.openPaymentScreen(effect.launcher)
            StartPaymentEffect.CloseCurrentScreen -> navigator.close()
        }
    }
}
