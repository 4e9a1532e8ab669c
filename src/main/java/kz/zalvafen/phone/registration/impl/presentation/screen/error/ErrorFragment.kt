/*
 * Shows the registration error screen: the launcher nav argument is passed into the view model,
 * the Compose content renders its state and sends user actions back, and one-shot effects from the
 * view model become navigator calls.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.phone.registration.impl.presentation.navigation.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ErrorFragment : BaseComposeFragment() {

    private val args: ErrorFragmentArgs by navArgs()

    private val viewModel: ErrorViewModel by viewModel {
        // The argument is read lazily, when the view model is first accessed from Content.
        parametersOf(args.launcher)
    }

    private val navigator: ErrorNavigator by inject {
        // Injection is lazy, so the nav controller is looked up on the first effect, after the
        // view exists.
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts collection once, so recomposition never restarts or duplicates it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }
        ErrorScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: ErrorEffect) {
        when (effect) {
            is ErrorEffect.OpenMainScreen -> navigator.openMainScreen()
            is ErrorEffect.CloseScreen -> navigator.closeScreen()
            is ErrorEffect.OpenFaceScanScreen -> navigator.openFaceScanScreen()
        }
    }
}
