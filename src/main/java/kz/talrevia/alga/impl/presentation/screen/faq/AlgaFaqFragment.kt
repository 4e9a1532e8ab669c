/*
 * Hosts the FAQ screen in a fragment. The view model's state is collected with lifecycle awareness
 * and rendered. User actions go back to the view model, and its effects are turned into navigation
 * calls.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AlgaFaqFragment : BaseComposeFragment() {
    private val viewModel by viewModel<AlgaFaqViewModel>()
    private val navigator by inject<AlgaNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            this@AlgaFaqFragment.observeEffect(
                effect = viewModel.effect,
                onEffect = { handleEffect(it) }
            )
        }

        AlgaFaqScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    /**
     * The when is exhaustive over the sealed effect type, so adding an effect requires a new
     * branch here.
     */
    private fun handleEffect(effect: AlgaFaqEffect) = when (effect) {
        is AlgaFaqEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
    }
}
