/*
 * Shows the Compose screen for editing a tariff-based refill and carries out the view model's
 * one-off effects: navigating back, showing snackbars and opening a delete confirmation dialog.
 * The screen renders the view model's state and sends user actions back through
 * `viewModel::action`. The delete dialog is opened with a fixed tag. Results published under that
 * same tag come back to the view model as navigation-result actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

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
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.RefillConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.RefillConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RefillByTariffEditFragment : BaseComposeFragment() {

    private val args: RefillByTariffEditFragmentArgs by navArgs()
    private val confirmationDataFactory: RefillConfirmationDataFactory by inject()
    /**
     * The navigator is built with this fragment's NavController, and Koin resolves it lazily on
     * first use.
     */
    private val navigator: RefillNavigator by inject {
        parametersOf(
            findNavController()
        )
    }

    /**
     * The view model is created with the launcher passed in through the navigation arguments.
     */
    private val viewModel: RefillByTariffEditViewModel by viewModel {
        parametersOf(
            args.launcher
        )
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts this effect once when Content enters composition. The result
        // listener is set up first, because the collection below suspends for as long as the
        // effect flow stays active.
        LaunchedEffect(Unit) {
            initResultListener()
            // With collectLatest, a newer effect cancels a handler that is still running, such as
            // a showSnackbar call waiting for dismissal.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        RefillByTariffEditScreen(state, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: RefillByTariffEditEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            RefillByTariffEditEffect.Back -> navigator.navigate(RefillNavigation.Back)
            RefillByTariffEditEffect.OpenDeleteRefillConfirmationDialog -> {
                openDeleteRefillConfirmationDialog()
            }

            is RefillByTariffEditEffect.ShowSnackbar -> {
                // The snackbar type's enum name is passed as the action label, so the screen's
                // snackbar host can read it.
                snackbarHostState.showSnackbar(
                    effect.message.toStringValue(resources),
                    effect.snackbarType.name
                )
            }
        }
    }

    private fun openDeleteRefillConfirmationDialog() {
        // The tag links the dialog's result back to the listener in initResultListener.
        val launcher = ConfirmLauncher(
            REFILL_BY_TARIFF_EDIT_TAG,
            confirmationDataFactory.getConfirmationData(RefillConfirmationType.DELETE_REFILL)
        )
        navigator.navigate(RefillNavigation.ToConfirmDialog(launcher))
    }

    private fun initResultListener() {
        navigationResultManager.observeResult(REFILL_BY_TARIFF_EDIT_TAG)
            .onEach { viewModel.action(RefillByTariffEditAction.OnNavigationResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    companion object {
        private const val REFILL_BY_TARIFF_EDIT_TAG = "REFILL_BY_TARIFF_EDIT_TAG"
    }
}
