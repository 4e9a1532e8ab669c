/*
 * Hosts the insurance tabs Compose screen. The fragment builds its view model from the launcher
 * navigation argument, draws the screen from the view model's UI state, and sends user actions
 * back through the same action method. One-shot effects from the view model become navigator calls
 * or snackbar messages. Results that other screens post under a fixed key are passed back to the
 * view model as actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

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

class InsuranceTabsFragment : BaseComposeFragment() {

    private val args: InsuranceTabsFragmentArgs by navArgs()
    /**
     * The launcher argument goes in as a Koin parameter, so the navigation args must be readable
     * when the view model is first accessed.
     */
    private val viewModel by viewModel<InsuranceTabsViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<InsuranceTabsNavigator> {
        // The navigator is bound to this fragment's NavController on first use, so the fragment
        // must be attached by then.
        parametersOf(findNavController())
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Because it is keyed on Unit, this effect starts once when Content enters composition,
        // not on every state change.
        LaunchedEffect(Unit) {
            // Result observation is set up before the effect collection below, since collectLatest
            // suspends for as long as effects are collected.
            navigationResultManager.observeResult(key = "result_navigation_key")
                .onEach {
                    viewModel.action(InsuranceTabsAction.OnNavigationResult(it))
                }.launchWithLifecycle(viewLifecycleOwner)
            // collectLatest cancels a handler that is still running, such as a snackbar still on
            // screen, when a new effect arrives.
            viewModel.effect.collectLatest {
                handleEffect(
                    effect = it, snackbarHostState = snackbarHostState
                )
            }
        }

        InsuranceTabsScreen(
            uiState = state, onAction = viewModel::action, state = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: InsuranceTabsEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is InsuranceTabsEffect.OpenFileViewer -> navigator.openFileViewer(effect.file)
            is InsuranceTabsEffect.OpenOrdersListScreen -> navigator.openOrdersListScreen(effect.launcher)
            is InsuranceTabsEffect.OpenProductInfoScreen -> navigator.openProductInfoScreen(effect.launcher)
            is InsuranceTabsEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources), actionLabel = effect.snackbarType.name
            )

            is InsuranceTabsEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
