/*
 * Shows the balance screen as a Compose fragment. Its view model is built with the launcher from
 * the navigation arguments, and its UI state is drawn by BalanceScreen. User actions go back to
 * the view model through action. One-shot effects from the view model become navigation calls or
 * snackbars. Results returned from other screens under two keys are forwarded to the view model,
 * on a collection tied to the view lifecycle owner.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

import android.os.Bundle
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
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigator
import kz.zalvafen.transfers.api.presentation.TransfersResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BalanceFragment : BaseComposeFragment() {
    private val args by navArgs<BalanceFragmentArgs>()
    /**
     * The launcher from the navigation arguments is passed through Koin as a parameter when the
     * view model is created.
     */
    private val viewModel by viewModel<BalanceViewModel> { parametersOf(args.launcher) }
    private val navigator: FinanceNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarState = remember { SnackbarHostState() }

        // A Unit key runs this block once when Content enters composition, so recomposition does
        // not start duplicate subscriptions.
        LaunchedEffect(Unit) {
            startObserving()
            observeEffect(viewModel.effect) { effect -> handleEffect(effect, snackbarState) }
        }

        BalanceScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarState,
        )
    }

    private suspend fun handleEffect(effect: BalanceEffect, snackbarHostState: SnackbarHostState) {
        // showSnackbar suspends until the snackbar is dismissed or its action is used, and the
        // enum name of the snackbar type serves as the action label.
        when (effect) {
            is BalanceEffect.OpenScreen -> navigator.navigate(effect.navigation)
            is BalanceEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )

            BalanceEffect.CloseScreen -> navigator.closeScreen()
        }
    }

    /**
     * Results under either key are merged into one flow, and each is forwarded in arrival order as
     * an OnResult action.
     */
    private fun startObserving() {
        merge(
            navigationResultManager.observeResult("BANNER_REQUEST_KEY"),
            navigationResultManager.observeResult(TransfersResult::class.java.name)
        )
            .onEach { viewModel.action(BalanceAction.OnResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }
}
