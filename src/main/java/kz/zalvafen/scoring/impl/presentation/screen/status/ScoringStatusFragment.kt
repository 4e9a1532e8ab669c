/*
 * Shows the scoring status screen as a Compose fragment and passes the launcher navigation
 * argument to the view model as a Koin parameter. UI state is collected with lifecycle awareness
 * and drawn by EshopScoringScreen, which sends user actions back to viewModel.action. One-off
 * effects are collected separately and turned into navigator calls.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.scoring.impl.presentation.navigation.ScoringNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScoringStatusFragment :
    BaseComposeFragment() {

    private val args: ScoringStatusFragmentArgs by navArgs()

    private val navigator: ScoringNavigator by inject()

    private val viewModel by viewModel<ScoringStatusViewModel> {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Because the key is Unit, effect collection starts once when Content enters composition
        // and stops when it leaves, unlike the lifecycle-aware state collection above.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        EshopScoringScreen(
            state = state.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ScoringStatusEffect) {
        when (effect) {
            is ScoringStatusEffect.OpenDeviceEsignScreen -> {
                navigator.openDeviceEsignScreen(effect.launcher)
            }

            ScoringStatusEffect.OpenCatalog -> {
                navigator.openCatalog()
            }
        }
    }
}
