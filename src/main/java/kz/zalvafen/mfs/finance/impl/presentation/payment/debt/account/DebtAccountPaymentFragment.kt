/*
 * Hosts the debt account payment screen in a Compose fragment and builds its view model from the
 * launcher passed as a navigation argument. Screen actions go straight to the view model's action
 * method. Effects come back as a flow and become navigation calls or snackbars. Opening the picker
 * passes a result key, and whatever comes back under that key is returned to the view model as
 * OnNavigationResult.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.debt.DebtPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher

private const val DEBT_ACCOUNT_NAVIGATION_KEY = "DEBT_ACCOUNT_NAVIGATION_KEY"

internal class DebtAccountPaymentFragment : BaseComposeFragment() {

    /**
     * The view model is built lazily on first access, so args.launcher is read from the fragment
     * arguments only at that point.
     */
    private val viewModel: DebtAccountPaymentViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val args: DebtAccountPaymentFragmentArgs by navArgs()
    /**
     * The navigator is given this fragment's NavController and is resolved lazily on first use.
     */
    private val navigator: DebtPaymentNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

        // This runs once while Content stays in composition. The result observer is started first
        // because collectLatest below does not return while this scope is active, so anything
        // placed after it would never run.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult("DEBT_ACCOUNT_NAVIGATION_KEY")
                .onEach { viewModel.action(DebtAccountPaymentAction.OnNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels an unfinished handleEffect when a newer effect arrives. For
            // example, a snackbar still waiting to be dismissed is cut short by the next effect.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        DebtAccountPaymentScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: DebtAccountPaymentEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            DebtAccountPaymentEffect.Back -> navigator.back()
            is DebtAccountPaymentEffect.ToDebtPaymentPage -> navigator.toDebtPaymentPage(effect.launcher)
            is DebtAccountPaymentEffect.OpenPickItemDialog -> onOpenPickItemDialog(effect.title, effect.pickItems)
            is DebtAccountPaymentEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )
        }
    }

    private fun onOpenPickItemDialog(
        title: String,
        pickItems: List<PickItemUi>,
    ) {
        // This key must match the one observed in Content, or the picked item never reaches the
        // view model.
        val launcher = PickItemLauncher(title, pickItems, "DEBT_ACCOUNT_NAVIGATION_KEY")
        navigator.toPickItemPage(launcher)
    }
}
