/*
 * Shows the eSIM processing screen in Compose, passing it the view model's state and sending user
 * actions back to viewModel.action. One-shot effects from the view model are collected while the
 * composition is active and turned into a snackbar, navigation to the setup page, or closing the
 * screen through the navigator.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EsimProcessingFragment : BaseComposeFragment() {
    private val viewModel: EsimProcessingViewModel by viewModel()
    private val navigator: EsimProcessingNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, so the effect handler and the screen show
        // snackbars on the same host.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, collection starts once when Content enters composition; collectLatest
        // cancels a handler still waiting on a shown snackbar when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        EsimProcessingScreen(state, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: EsimProcessingEffect,
        snackbarHostState: SnackbarHostState
    ) {
        // The snackbar type's enum name is passed as the second argument, which material's
        // showSnackbar takes as the action label.
        when (effect) {
            is EsimProcessingEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                effect.message.toStringValue(resources), effect.snackbarType.name
            )
            is EsimProcessingEffect.OpenEsimSetupScreen -> navigator.openEsimSetUpPage(effect.launcher)
            EsimProcessingEffect.CloseCurrentScreen -> navigator.closeCurrentScreen()
        }
    }
}
