/*
 * Hosts the instructions screen in Compose. The view model's state drives the screen, the screen's
 * actions go back to the view model, and the view model's effects become navigation calls. The
 * navigator is built from this fragment's navigation controller, so it is resolved lazily, only
 * when it is first needed.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvInstructionsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TvInstructionsFragment : BaseComposeFragment() {

    private val viewModel: TvInstructionsViewModel by viewModel()
    /**
     * Lazy, so findNavController runs only when the first effect is handled, by which time the
     * fragment is attached.
     */
    private val navigator: TvInstructionsNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the effect collector is set up once each time this enters composition;
        // it is launched against viewLifecycleOwner rather than the composition's scope.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        TvInstructionScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: TvInstructionsEffect) {
        when (effect) {
            TvInstructionsEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is TvInstructionsEffect.OpenBrowserScreen -> navigator.openBrowserScreen(
                title = effect.title,
                link = effect.link,
            )
        }
    }
}
