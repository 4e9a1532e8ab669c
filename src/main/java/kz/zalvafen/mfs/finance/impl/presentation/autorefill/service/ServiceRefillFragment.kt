/*
 * Hosts the service auto-refill Compose screen, building its view model from the navigation
 * argument's launcher. On first composition it starts two listeners under the same result key, one
 * for navigation results and one for fragment results, each forwarding to the view model as an
 * action, and collects view model effects into snackbars.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ServiceRefillFragment : BaseComposeFragment() {

    private val args by navArgs<ServiceRefillFragmentArgs>()

    /**
     * Koin passes the launcher to the view model constructor, so args must be readable when the
     * view model is first accessed.
     */
    private val viewModel by viewModel<ServiceRefillViewModel> {
        parametersOf(args.launcher)
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the listeners and the effect collector start once per composition
        // entry, not on each state-driven recomposition.
        LaunchedEffect(Unit) {
            startObserving()
            initAddCardWebViewListener()

            this@ServiceRefillFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ServiceRefillScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: ServiceRefillEffect,
        snackbarHostState: SnackbarHostState
    ) {
        // The snackbar type's name is passed as the action label.
        when (effect) {
            is ServiceRefillEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message,
                actionLabel = effect.snackbarType.name,
            )
        }
    }

    private fun startObserving() {
        navigationResultManager
            .observeResult("SERVICE_REFILL_RESULT_KEY")
            .onEach { result ->
                viewModel.action(ServiceRefillAction.OnResult(result))
            }.launchWithLifecycle(viewLifecycleOwner)
    }

    /**
     * Registered on the activity's fragment manager; the result bundle is ignored, so any result
     * under this key is handled as a newly added card.
     */
    private fun initAddCardWebViewListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SERVICE_REFILL_RESULT_KEY", viewLifecycleOwner
        ) { _, _ ->
            viewModel.action(ServiceRefillAction.OnNewCardAdded)
        }
    }

}
