/*
 * Hosts the route resolver UI in a fragment. It renders the view model's state, passes screen
 * actions to viewModel::action, and turns each emitted effect into a navigator call.
 */
package kz.talrevia.alga.impl.presentation.screen.router.resolver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AlgaRouteResolverFragment : BaseComposeFragment() {

    private val viewModel by viewModel<AlgaRouteResolverViewModel>()
    private val navigator by inject<AlgaNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted when a state change recomposes it.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }
        AlgaRouteResolverScreen(uiState, viewModel::action)
    }

    /**
     * The when is exhaustive over the sealed effect type, so adding an effect without a branch
     * fails compilation. Details always opens with a launcher built with no arguments.
     */
    private fun handleEffect(effect: AlgaRouteResolverEffect) = when (effect) {
        is AlgaRouteResolverEffect.OpenDetailsScreen -> navigator.openDetailsScreen(
            AlgaDetailsLauncher()
        )
        is AlgaRouteResolverEffect.OpenConnectionScreen -> navigator.openConnectionScreen()
        is AlgaRouteResolverEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
    }
}
