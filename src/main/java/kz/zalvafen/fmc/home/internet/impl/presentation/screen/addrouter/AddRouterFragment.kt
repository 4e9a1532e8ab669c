/*
 * Hosts the add-router Compose screen. The view model's state is collected with lifecycle
 * awareness and drawn by AddRouterScreen, which sends user actions back through viewModel::action.
 * Effects are collected on a separate path and mapped to navigator calls, so navigation stays in
 * the fragment.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.fmc.home.internet.impl.presentation.navigation.AddRouterNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AddRouterFragment : BaseComposeFragment() {
    private val viewModel: AddRouterViewModel by viewModel()
    private val navigator: AddRouterNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this collection once, not on every recomposition.
        // launchWithLifecycle ties the collection to viewLifecycleOwner, so effects are handled
        // only while the view lifecycle allows.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { effect -> handleEffect(effect) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        AddRouterScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: AddRouterEffect) {
        // The when is exhaustive over the sealed effect type, so a new effect will not compile
        // until it is handled here.
        when (effect) {
            is AddRouterEffect.OpenAddRouterScreen -> navigator.openAddRouterPage(effect.launcher)
            AddRouterEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
        }
    }
}
