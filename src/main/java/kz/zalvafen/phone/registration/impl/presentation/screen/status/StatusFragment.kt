/*
 * Shows the status screen as a Compose fragment: the navigation argument `launcher` is passed into
 * the Koin-built view model, its UI state is rendered, and its one-shot effects become navigator
 * calls.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.phone.registration.impl.presentation.navigation.StatusNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class StatusFragment : BaseComposeFragment() {

    private val args: StatusFragmentArgs by navArgs()

    /**
     * Both `viewModel` and `args` are lazy, so the navigation arguments are read only when the
     * view model is first accessed.
     */
    private val viewModel: StatusViewModel by viewModel {
        parametersOf(args.launcher)
    }

    /**
     * The navigator is also lazy and is built on the first effect, when `findNavController()`
     * needs the fragment inside a navigation host.
     */
    private val navigator: StatusNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The `Unit` key starts collecting effects once each time `Content` enters composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        StatusScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * The error screen is opened with the `launcher` carried by the effect.
     */
    private fun handleEffect(effect: StatusEffect) {
        when (effect) {
            is StatusEffect.OpenMainScreen -> navigator.openMainScreen()
            is StatusEffect.OpenErrorScreen -> navigator.openErrorScreen(effect.launcher)
            is StatusEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
