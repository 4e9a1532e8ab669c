/*
 * Hosts the leaderboard rules Compose screen in a fragment. The view model's UI state is collected
 * with lifecycle awareness and rendered by the screen, which sends user actions back through the
 * view model's action method. One-shot effects from the view model are collected separately and
 * turned into navigator calls.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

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

internal class AsyqLeaderboardRulesFragment : BaseComposeFragment() {
    override val applyInsets = false

    private val viewModel by viewModel<AsyqLeaderboardRulesViewModel>()

    /**
     * Koin resolves this lazily on first access, so findNavController runs only then. That first
     * access must happen once the fragment is attached to a navigation host.
     */
    private val navigator by inject<AsyqOptionsNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and is not
        // restarted on recomposition. collectLatest drops an unfinished handler when a newer
        // effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        FlappyGameTheme {
            AsyqLeaderboardRulesScreen(
                uiState = uiState.value,
                onAction = viewModel::action
            )
        }
    }

    /**
     * Maps each effect to a single navigator call; OpenSceneScreen passes its launcher through
     * unchanged.
     */
    private fun handleEffect(effect: AsyqLeaderboardRulesEffect) {
        when (effect) {
            AsyqLeaderboardRulesEffect.OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }
            AsyqLeaderboardRulesEffect.OpenOptionsScreen -> {
                navigator.openOptionsScreen()
            }
            is AsyqLeaderboardRulesEffect.OpenSceneScreen -> {
                navigator.openFlappySceneScreen(launcher = effect.launcher)
            }
        }
    }
}
