/*
 * Hosts the IIN registration screen in Compose. The view model, built with the launcher from the
 * navigation arguments, supplies UI state and one-off effects, and each effect becomes a navigator
 * call, while user actions flow from IinScreen back to the view model.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.phone.registration.impl.presentation.navigation.IinNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class IinFragment : BaseComposeFragment() {

    private val args: IinFragmentArgs by navArgs()

    /**
     * This is a lazy delegate, so the arguments are read and the launcher is passed on only at
     * first access.
     */
    private val viewModel: IinViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: IinNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this collector starts once when Content enters composition, survives
        // recomposition and stops when Content leaves composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        IinScreen(
            uiState = state.value,
            onAction = viewModel::action,
        )
    }

    /**
     * Each effect maps to one navigator call and passes along the launcher or result it carries.
     */
    private fun handleEffect(effect: IinEffect): Unit = when (effect) {
        is IinEffect.CloseScreen -> navigator.closeScreen()
        is IinEffect.OpenErrorScreen -> navigator.openErrorScreen(effect.launcher)
        is IinEffect.OpenFaceScanScreen -> navigator.openFaceScanScreen(effect.launcher)
        is IinEffect.CloseScreenWithResult -> navigator.closeWithResult(effect.result)
    }
}
