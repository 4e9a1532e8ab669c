/*
 * Hosts the browser Compose screen in a fragment. The launcher from the navigation arguments seeds
 * the view model, its UI state drives BrowserScreen, and screen actions flow back to it. Its
 * effects are collected while the composition lives and turned into navigation.
 */
package kz.talrevia.browser.impl.root.presentation.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.browser.impl.root.presentation.navigation.BrowserNavigateOption
import kz.talrevia.browser.impl.root.presentation.navigation.BrowserNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BrowserFragment : BaseComposeFragment() {

    private val args: BrowserFragmentArgs by navArgs()

    /**
     * Lazy, so args are read only on first access, after the fragment has its arguments.
     */
    private val viewModel: BrowserViewModel by viewModel { parametersOf(args.launcher) }

    /**
     * Resolved lazily on the first effect, when findNavController can reach the host.
     */
    private val navigator: BrowserNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once per composition and is cancelled when Content
        // leaves it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect = effect)
            }
        }

        BrowserScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: BrowserEffect) = when (effect) {

        is BrowserEffect.BackToPreviousPage -> {
            navigator.navigate(option = BrowserNavigateOption.BackPressed)
        }
    }
}
