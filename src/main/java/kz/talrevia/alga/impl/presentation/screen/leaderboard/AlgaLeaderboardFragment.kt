/*
 * Hosts the Compose leaderboard screen, rendering the view model's state, sending user actions
 * back to the view model, and collecting its effects to drive navigation through AlgaNavigator.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AlgaLeaderboardFragment : BaseComposeFragment() {
    override val applyInsets: Boolean = false

    private val viewModel by viewModel<AlgaLeaderboardViewModel>()
    private val navigator by inject<AlgaNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // stops when it leaves, rather than restarting on every recomposition.
        LaunchedEffect(Unit) {
            this@AlgaLeaderboardFragment.observeEffect(viewModel.effect) { effect -> handleEffect(effect) }
        }
        // Remembering the method reference per view model keeps the callback identity stable, so
        // the screen does not receive a new lambda on each recomposition.
        val action = remember(viewModel) { viewModel::action }

        AlgaLeaderboardScreen(state, action)
    }

    fun handleEffect(effect: AlgaLeaderboardEffect) {
        when (effect) {
            AlgaLeaderboardEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AlgaLeaderboardEffect.OpenAlgaSharingScreen -> navigator.openSharingScreen(effect.launcher)
            is AlgaLeaderboardEffect.OpenBottomSheetScreen -> navigator.openBottomSheet(effect.launcher)
        }
    }
}
