/*
 * Hosts the promocode entry screen in a fragment. It collects UI state from the view model in a
 * lifecycle-aware way, renders it, sends every user action back to the view model, and turns
 * one-off effects into navigator calls.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.qazyna.impl.presentation.navigation.promocode.PromocodeNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EnterPromocodeFragment : BaseComposeFragment() {

    private val viewModel by viewModel<EnterPromocodeViewModel>()

    private val navigator by inject<PromocodeNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit so effect collection starts once when the content enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect, ::handleEffect)
        }
        EnterPromocodeScreen(
            uiState = state,
            onAction = { viewModel.action(it) }
        )
    }

    /**
     * Each effect maps to exactly one navigator call.
     */
    private fun handleEffect(effect: EnterPromocodeEffect) = when (effect) {
        is EnterPromocodeEffect.OpenResult -> navigator.openResult(effect.launcher)
        is EnterPromocodeEffect.CloseScreen -> navigator.closeScreen()
    }

}
