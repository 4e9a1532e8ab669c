/*
 * Hosts the browser screen in a fragment. BrowserScreen renders the view model's
 * lifecycle-collected state and sends user actions back to it. Effects from the view model become
 * navigator calls.
 */
package kz.zalvafen.browser.impl.presentation.screen.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.browser.impl.presentation.navigation.BrowserNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BrowserFragment : BaseComposeFragment() {

    private val args: BrowserFragmentArgs by navArgs()

    /**
     * The launcher navigation argument is passed as the Koin parameter, so the args must be
     * readable when the view model is first accessed.
     */
    private val viewModel: BrowserViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * The navigator is built lazily with this fragment's NavController, so findNavController runs
     * only when the first effect is handled.
     */
    private val navigator: BrowserNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        BrowserScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: BrowserEffect) {
        when (effect) {
            is BrowserEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is BrowserEffect.OpenWebViewSettings -> navigator.openWebViewSettings()
            is BrowserEffect.OpenManualScreen -> navigator.openManualScreen()
        }
    }
}
