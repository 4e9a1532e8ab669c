/*
 * Hosts the service search screen as a fragment: Content renders ServiceSearchScreen from the view
 * model's state, sends user actions straight to the view model, and routes its one-shot effects to
 * navigator calls that close the screen or open a service's detail.
 */
package kz.zalvafen.service.impl.presentation.screen.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.service.impl.presentation.navigation.ServiceSearchNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceSearchFragment : BaseComposeFragment() {

    private val viewModel: ServiceSearchViewModel by viewModel()
    private val navigator: ServiceSearchNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the effect collector starts once when Content enters composition and
        // is not restarted on each recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect -> handleEffect(effect) }
        }
        ServiceSearchScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ServiceSearchEffect) {
        when (effect) {
            is ServiceSearchEffect.CloseScreen -> navigator.closeScreen()
            is ServiceSearchEffect.OpenServiceDetail -> navigator.openServiceDetail(effect.launcher)
        }
    }
}
