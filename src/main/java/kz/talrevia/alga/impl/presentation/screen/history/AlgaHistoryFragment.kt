/*
 * Hosts the history screen: it renders the view model's state with a composable, sends user
 * actions back to the view model, and turns one-off effects into navigation.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlgaHistoryFragment : BaseComposeFragment() {

    private val viewModel: AlgaHistoryViewModel by viewModel()

    private val navigator: AlgaNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effects are collected once per entry into composition rather than
        // restarted on every recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }
        AlgaHistoryScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: AlgaHistoryEffect) {
        // Any other effect is ignored here.
        if (effect == AlgaHistoryEffect.OpenPreviousScreen) navigator.openPreviousScreen()
    }
}
