/*
 * Shows the order details screen in Compose. The launcher from the navigation arguments is passed
 * into the view model. The screen is drawn from the view model's UI state, and user actions are
 * sent back through `viewModel.action`. One-time effects from the view model become navigator
 * calls or snackbars, and navigation results posted under a fixed key are passed back to the view
 * model as actions.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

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
import kz.zalvafen.eshop.presentation.navigation.OrderDetailsPageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDetailsFragment : BaseComposeFragment() {

    private val navArgs: OrderDetailsFragmentArgs by navArgs()

    private val launcher: OrderDetailsLauncher
        get() = navArgs.launcher

    /**
     * The parameter lambda reads `launcher` when the view model is first used, which happens in
     * `Content`, once the navigation arguments are available.
     */
    private val viewModel: OrderDetailsViewModel by viewModel { parametersOf(launcher) }

    private val navigator: OrderDetailsPageNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // `remember` keeps one snackbar host across recompositions, so effects and the screen work
        // on the same instance.
        val snackbarHostState = remember { SnackbarHostState() }

        // The `Unit` key starts this block once, when `Content` enters composition, and does not
        // restart it on recomposition.
        LaunchedEffect(Unit) {
            // This must come before the effect collection below, because `collectLatest` suspends
            // for as long as effects are collected, so nothing after it would run.
            navigationResultManager.observeResult("ORDER_DETAILS_NAVIGATION_KEY")
                .onEach { result ->
                    viewModel.action(OrderDetailsAction.OnInterceptionNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // `collectLatest` cancels a handler that is still running when a new effect arrives,
            // so a snackbar that is still showing is cancelled by the next effect.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        OrderDetailsScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Each effect maps to exactly one navigator call or one snackbar, and only the snackbar branch
     * suspends.
     */
    private suspend fun handleEffect(
        effect: OrderDetailsEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            OrderDetailsEffect.NavigateBack -> navigator.navigateBack()
            is OrderDetailsEffect.OpenPaymentProcess -> {
                navigator.openPaymentProcess(effect.launcher)
            }

            is OrderDetailsEffect.OpenReceiptWebView -> {
                navigator.openReceiptWebView(effect.launcher)
            }

            is OrderDetailsEffect.OpenPdfViewer -> navigator.openPdfViewer(effect.launcher)
            is OrderDetailsEffect.OpenSelectPaymentType -> {
                navigator.openSelectPaymentType(effect.launcher)
            }

            is OrderDetailsEffect.NavigateToScoringInit -> {
                navigator.navigateToScoringInit(effect.launcher)
            }

            is OrderDetailsEffect.NavigateToScoringPayment -> {
                navigator.navigateToScoringPayment(effect.launcher)
            }

            is OrderDetailsEffect.NavigateToScoringSigning -> {
                navigator.navigateToScoringSigning(effect.launcher)
            }

            is OrderDetailsEffect.NavigateToScoringStatus -> {
                navigator.navigateToScoringStatus(effect.launcher)
            }

            is OrderDetailsEffect.ShowSnackbar -> {
                // The message is resolved with the fragment's resources, and the enum name of the
                // snackbar type is used as the action label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
        }
    }
}
