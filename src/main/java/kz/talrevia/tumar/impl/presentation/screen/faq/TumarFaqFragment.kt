/*
 * Hosts the FAQ Compose screen inside a fragment. UI state from the view model is collected with
 * lifecycle awareness and passed to TumarFaqScreen. User actions are sent back to the view model's
 * action. One-shot effects are observed and turned into navigation calls.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tumar.impl.presentation.navigation.TumarFaqNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TumarFaqFragment : BaseComposeFragment() {

    /**
     * Koin's inject is lazy, so findNavController is only called when the navigator is first used,
     * after the fragment has a NavController.
     */
    private val navigator: TumarFaqNavigator by inject { parametersOf(findNavController()) }
    private val viewModel: TumarFaqViewModel by viewModel()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keying on Unit starts effect collection once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            this@TumarFaqFragment.observeEffect(viewModel.effect) { effect -> handleEffect(effect) }
        }

        TumarFaqScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: TumarFaqEffect) {
        when (effect) {
            TumarFaqEffect.Back -> navigator.back()
        }
    }
}
