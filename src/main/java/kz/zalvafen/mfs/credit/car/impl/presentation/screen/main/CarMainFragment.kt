/*
 * Hosts the main car screen in Compose. It renders the view model's state and routes the view
 * model's effects to the navigator. User actions go straight from the screen to the view model's
 * action method. Effects return through a flow that the fragment collects and passes to
 * handleEffect.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment

internal class CarMainFragment : BaseComposeFragment() {

    override val applyInsets: Boolean get() = false

    private val viewModel: CarMainViewModel by viewModel()
    private val navigator: CarMainNavigator by inject()

    @Composable
    override fun Content() {
        // The state is collected only while the lifecycle is at least started.
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        CarMainScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: CarMainEffect) {
        when (effect) {
            is CarMainEffect.OpenCarModelsScreen -> navigator.openCarModelsScreen(effect.launcher)
            is CarMainEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
