/*
 * Shows the secure-internet screen in Compose: UI state from the view model is collected with
 * lifecycle awareness and rendered, user actions go back through the view model's action function,
 * and one-shot effects are collected and turned into navigation calls.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.internet.secure.impl.root.navigation.InternetSecureNavigation
import kz.zalvafen.core.domain.util.ext.empty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InternetSecureFragment : BaseComposeFragment() {

    private val viewModel: InternetSecureViewModel by viewModel()

    /**
     * Resolved lazily, so the NavController is looked up on first use inside effect handling,
     * after the fragment's view exists.
     */
    private val navigation: InternetSecureNavigation by inject {
        parametersOf(findNavController())
    }

    override fun systemBarsPaddingVisible(): Boolean = false

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and stops when
        // it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        InternetSecureScreen(uiState, viewModel::action)
    }

    @Suppress("SwallowedException")
    private fun handleEffect(effect: InternetSecureEffect) {
        // Navigation failures are ignored
        runCatching {
            when (effect) {
                is InternetSecureEffect.BackToPreviousPage -> navigation.closeScreen()
                is InternetSecureEffect.OpenCondition -> {
                    // The first argument is always an empty string; only the URL carried by the
                    // effect varies.
                    navigation.openConditionsPage(String.empty, effect.url)
                }
            }
        }
    }
}
