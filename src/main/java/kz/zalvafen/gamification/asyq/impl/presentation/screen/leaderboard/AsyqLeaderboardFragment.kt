/*
 * Hosts the leaderboard in a Compose fragment that draws the view model's UI state inside the game
 * theme, forwards every screen action straight to the view model, and turns the view model's
 * effects into navigation calls. State flows from the view model to the screen, actions flow back,
 * and effects flow out to the navigator.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.gamification.asyq.impl.internal.ui.BaseComposeFragment
import kz.zalvafen.gamification.asyq.impl.presentation.navigation.options.AsyqOptionsNavigator
import kz.zalvafen.gamification.asyq.impl.presentation.theme.FlappyGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AsyqLeaderboardFragment : BaseComposeFragment() {
    override val applyInsets: Boolean = false

    private val viewModel by viewModel<AsyqLeaderboardViewModel>()
    /**
     * Resolved lazily with this fragment's nav controller, so the first use must come once the
     * fragment sits in a navigation host.
     */
    private val navigator by inject<AsyqOptionsNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit so collection starts once while Content stays composed; collectLatest
        // cancels handling of an effect when a newer one arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        FlappyGameTheme {
            AsyqLeaderboardScreen(
                uiState = state.value,
                onAction = viewModel::action,
            )
        }
    }

    /**
     * The when is exhaustive over the sealed effect type, so a new effect will not compile until
     * it gets a branch here.
     */
    private fun handleEffect(effect: AsyqLeaderboardEffect) {
        when (effect) {
            AsyqLeaderboardEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            AsyqLeaderboardEffect.OpenRulesScreen -> navigator.openLeaderboardRulesScreen()
        }
    }
}
