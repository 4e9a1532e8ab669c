/*
 * Shows the car models screen as a Compose fragment. The launcher from the navigation arguments is
 * passed into the view model. The view model's UI state drives the screen, and its one-off effects
 * become navigator calls.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CarModelsFragment: BaseComposeFragment() {

    private val args by navArgs<CarModelsFragmentArgs>()

    /**
     * Created lazily on first use, so the arguments are read only when the view model is first
     * needed.
     */
    private val viewModel by viewModel<CarModelsViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<CarModelsNavigator>()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once and survives recompositions; collectLatest
        // cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect = effect)
            }
        }
        CarModelsScreen(
            uiState = state.value,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: CarModelsEffect) = when (effect) {
        is CarModelsEffect.CloseScreen -> navigator.closeScreen()
        is CarModelsEffect.OpenCarOrderScreen -> navigator.openCarOrderScreen(launcher = effect.launcher)
    }
}
