/*
 * Hosts the broker order screen in a Compose fragment. It renders the view model's UI state, sends
 * user actions back to the view model, and turns one-off effects into navigator calls or
 * snackbars. The view model is built with the launcher from the navigation arguments. Navigation
 * results stored under the view model's class name come back to it as OnNavigationResult actions.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BrokerOrderFragment : BaseComposeFragment() {

    private val args: BrokerOrderFragmentArgs by navArgs()

    private val viewModel: BrokerOrderViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: BrokerOrderNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    override val applyInsets: Boolean = false

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        // Keyed on Unit, so these subscriptions start once when Content enters composition. Result
        // observation is launched on its own first, because collectLatest suspends for the life of
        // this effect and any code after it would never run.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(BrokerOrderViewModel::class.java.name)
                .onEach {
                    viewModel.action(BrokerOrderAction.OnNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        // Keeps the same function reference across recompositions while viewModel stays the same.
        val onAction = remember(viewModel) { viewModel::action }

        BrokerOrderScreen(state, onAction, snackbarHostState)
    }

    /**
     * Suspends while a snackbar is shown, because showSnackbar waits until it is dismissed or
     * acted on. Under collectLatest, a newer effect cancels that wait. The action label carries
     * the snackbar type's name.
     */
    private suspend fun handleEffect(effect: BrokerOrderEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is BrokerOrderEffect.CloseScreen -> navigator.closeScreen()
            is BrokerOrderEffect.OpenEditPersonScreen -> navigator.openEditPersonScreen(effect.launcher)
            is BrokerOrderEffect.OpenPeriodScreen -> navigator.openPeriodScreen(effect.launcher)
            is BrokerOrderEffect.OpenResultScreen -> navigator.openResultScreen(effect.launcher)
            is BrokerOrderEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )
        }
    }
}
