/*
 * Hosts the web view identification screen in a Compose fragment. The launcher navigation argument
 * goes to the view model as a Koin parameter. The view model's UI state drives
 * IdentificationWebViewScreen, and user actions flow back through viewModel::action. Effects go to
 * the injected navigator, which closes the screen or flow or opens the result screen.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationWebViewNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IdentificationWebViewFragment : BaseComposeFragment() {
    private val args by navArgs<IdentificationWebViewFragmentArgs>()
    /**
     * The args lookup sits inside the parameters lambda, so it runs only when the view model is
     * first created.
     */
    private val viewModel by viewModel<IdentificationWebViewViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator by inject<IdentificationWebViewNavigator>()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts collection once per composition entry, scoped by viewLifecycleOwner.
        LaunchedEffect(Unit) {
            viewModel.effect.onEach(::handleEffect).launchWithLifecycle(viewLifecycleOwner)
        }
        // Remembered so the screen gets a stable callback across recompositions.
        val onAction = remember(viewModel) { viewModel::action }
        IdentificationWebViewScreen(
            state = state.value,
            onAction = onAction
        )
    }

    private fun handleEffect(effect: IdentificationWebViewEffect) {
        // The when is exhaustive over the sealed interface, so any new effect variant needs a
        // branch here.
        when (effect) {
            is IdentificationWebViewEffect.CloseFlow -> navigator.closeFlow(result = effect.result)
            is IdentificationWebViewEffect.CloseScreen -> navigator.closeScreen()
            is IdentificationWebViewEffect.ShowSuccessPage -> navigator.toResultScreen(effect.launcher)
            is IdentificationWebViewEffect.CloseScreenWithResult -> navigator.closeScreenWithResult(result = effect.result)
        }
    }
}
