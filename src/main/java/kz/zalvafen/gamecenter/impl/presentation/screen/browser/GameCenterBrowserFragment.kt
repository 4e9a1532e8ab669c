/*
 * Shows the game center browser as a Compose screen inside a navigation fragment. The view model
 * is built from the launcher in the navigation arguments, or from a default launcher if none was
 * passed. The screen renders the view model's UI state and sends user actions back to it. One-off
 * effects are collected separately and become navigation calls.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamecenter.impl.presentation.navigation.GameCenterBrowserNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GameCenterBrowserFragment : BaseComposeFragment() {

    private val navArgs: GameCenterBrowserFragmentArgs by navArgs()

    private val viewModel: GameCenterBrowserViewModel by viewModel {
        // A null launcher argument is replaced with a default-constructed launcher, so the view
        // model always gets one.
        parametersOf(navArgs.launcher ?: GameCenterBrowserLauncher())
    }

    private val navigator: GameCenterBrowserNavigator by inject()

    private val resourceLoader: GameCenterWebResourceLoader by inject()

    // Insets are applied only when no URL was passed in the launcher.
    override val applyInsets: Boolean
        get() = navArgs.launcher?.url.isNullOrEmpty()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keying on Unit starts effect collection once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            observeEffect(effect = viewModel.effect) { handleEffect(it) }
        }

        GameCenterBrowserScreen(
            uiState = state,
            onAction = viewModel::action,
            loader = resourceLoader,
        )
    }

    private fun handleEffect(effect: GameCenterBrowserEffect) {
        when (effect) {
            // Closing pops this fragment off the back stack through the injected navigator.
            GameCenterBrowserEffect.CloseScreen -> navigator.navigateUp()
        }
    }
}
