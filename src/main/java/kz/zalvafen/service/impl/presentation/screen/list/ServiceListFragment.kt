/*
 * Hosts the service list Compose screen and wires it to its view model and navigator. The screen
 * draws the lifecycle-aware uiState and sends user actions to viewModel.action. Effects from the
 * view model go to handleEffect, which turns each one into a navigator call.
 */
package kz.zalvafen.service.impl.presentation.screen.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.service.impl.presentation.navigation.ServiceListNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceListFragment : BaseComposeFragment() {

    private val args by navArgs<ServiceListFragmentArgs>()
    private val viewModel by viewModel<ServiceListViewModel> {
        // The launcher is passed to the view model's constructor. Reading args here needs the
        // fragment's navigation arguments to be present when the view model is first created.
        parametersOf(args.launcher)
    }
    private val navigator: ServiceListNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collecting once and keeps it running across recompositions.
        LaunchedEffect(Unit) {
            this@ServiceListFragment.observeEffect(viewModel.effect) { handleEffect(it) }
        }

        ServiceListScreen(
            state = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ServiceListEffect) {
        // Covers every effect case, so a new effect needs a branch here.
        when (effect) {
            is ServiceListEffect.CloseScreen -> navigator.closeScreen()
            is ServiceListEffect.OpenInterCalls -> navigator.openInterCalls()
            is ServiceListEffect.OpenEcosystemSub -> navigator.openEcosystemSub()
            is ServiceListEffect.OpenAlgaService -> navigator.openAlgaService()
            is ServiceListEffect.OpenServiceDetail -> navigator.openServiceDetail(effect.serviceId)
        }
    }
}
