/*
 * Hosts the insurance order form as a Compose screen, creating its view model from the launcher in
 * the navigation arguments. It renders OrderFormScreen from the view model's state and sends user
 * actions back through the view model's action method. One-off effects from the view model become
 * navigator calls or snackbars. Results that other screens post under the view model's class name
 * are passed back in as actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OrderFormFragment : BaseComposeFragment() {

    private val args by navArgs<OrderFormFragmentArgs>()

    /**
     * Koin gives the launcher from the navigation arguments to the view model as its creation
     * parameter.
     */
    private val viewModel: OrderFormViewModel by viewModel { parametersOf(args.launcher) }
    /**
     * The navigator is built with this fragment's NavController, resolved lazily on first use
     * rather than when the fragment is constructed.
     */
    private val navigator: OrderFormNavigator by inject { parametersOf(findNavController()) }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // With Unit as the key, this runs once while Content stays composed. Result observation is
        // launched first because collectLatest below suspends for as long as effects keep coming.
        LaunchedEffect(Unit) {
            // Only results posted under the view model's fully qualified class name reach this
            // screen.
            navigationResultManager.observeResult(OrderFormViewModel::class.java.name)
                .onEach { viewModel.action(OrderFormAction.OnNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels an unfinished handler when a newer effect arrives, so a
            // snackbar still showing gives way to the next effect.
            viewModel.effect
                .collectLatest { handleEffect(it, snackbarHostState) }
        }

        OrderFormScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: OrderFormEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is OrderFormEffect.CloseScreen -> navigator.closeScreen()
            is OrderFormEffect.CloseInsuranceFlow -> navigator.closeInsuranceFlow()
            is OrderFormEffect.OpenOrderCalendarScreen -> navigator.openOrderCalendarScreen(effect.launcher)
            is OrderFormEffect.OpenHolderOperationsScreen -> navigator.openHolderOperationsScreen(effect.launcher)
            is OrderFormEffect.OpenEditHolderScreen -> navigator.openEditHolderScreen(effect.launcher)
            is OrderFormEffect.OpenEditPersonScreen -> navigator.openEditPersonScreen(effect.launcher)
            is OrderFormEffect.OpenOrderFeeScreen -> navigator.openOrderFeeScreen(effect.launcher)
            is OrderFormEffect.ShowSnackbar -> {
                // The snackbar type's enum name is used as the action label text.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
