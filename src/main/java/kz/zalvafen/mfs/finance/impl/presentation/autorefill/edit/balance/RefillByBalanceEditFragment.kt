/*
 * Hosts the screen for editing an auto-refill by balance. The view model's UI state is collected
 * and drawn by RefillByBalanceEditScreen, and user actions go back through viewModel::action.
 * One-off effects from the view model navigate back, show snackbars or open a delete confirmation
 * dialog. The dialog's answer comes back through NavigationResultManager under the same request
 * key. It reaches the view model as an OnNavigationResult action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.RefillConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.RefillConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RefillByBalanceEditFragment : BaseComposeFragment() {

    companion object {
        /**
         * This one key is both the confirm dialog's request key and the key the result listener
         * observes, which ties the dialog's answer to this screen.
         */
        private const val REFILL_BY_BALANCE_EDIT_TAG = "REFILL_BY_BALANCE_EDIT_TAG"
    }

    private val args: RefillByBalanceEditFragmentArgs by navArgs()
    private val confirmationDataFactory: RefillConfirmationDataFactory by inject()
    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }
    /**
     * The launcher navigation argument is handed to the view model as a Koin constructor
     * parameter.
     */
    private val viewModel: RefillByBalanceEditViewModel by viewModel { parametersOf(args.launcher) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so it runs once while Content stays in composition. The result listener
        // is registered before effects are collected. collectLatest cancels an unfinished handler,
        // such as a snackbar still showing, when a new effect arrives.
        LaunchedEffect(Unit) {
            initResultListener()
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        RefillByBalanceEditScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: RefillByBalanceEditEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            RefillByBalanceEditEffect.Back -> navigator.navigate(RefillNavigation.Back)
            is RefillByBalanceEditEffect.ShowSnackbar -> {
                // The snackbar type's enum name is passed in the action-label slot, so the
                // screen's snackbar host can read the type from there.
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            }

            RefillByBalanceEditEffect.OpenDeleteRefillConfirmationDialog -> {
                openDeleteRefillConfirmationDialog()
            }
        }
    }

    private fun openDeleteRefillConfirmationDialog() {
        val launcher = ConfirmLauncher(
            requestKey = REFILL_BY_BALANCE_EDIT_TAG,
            confirmationData = confirmationDataFactory.getConfirmationData(RefillConfirmationType.DELETE_REFILL)
        )
        navigator.navigate(RefillNavigation.ToConfirmDialog(launcher))
    }

    private fun initResultListener() {
        // Collection is bound to viewLifecycleOwner, so results stop reaching the view model once
        // the fragment's view is destroyed.
        navigationResultManager.observeResult(REFILL_BY_BALANCE_EDIT_TAG)
            .onEach { data ->
                viewModel.action(
                    action = RefillByBalanceEditAction.OnNavigationResult(result = data)
                )
            }.launchWithLifecycle(viewLifecycleOwner)
    }
}
