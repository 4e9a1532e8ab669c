/*
 * Hosts the details screen in a fragment, wiring a Koin-supplied view model and navigator to the
 * Compose UI. The launcher navigation argument is passed to the view model when it is created.
 * Content collects UI state, forwards user actions to the view model and subscribes to its one-off
 * effects, which handleEffect turns into navigator calls.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AlgaDetailsFragment : BaseComposeFragment() {

    private val args by navArgs<AlgaDetailsFragmentArgs>()

    /**
     * The lazy delegate reads args.launcher only on first access, so the view model is built with
     * that argument.
     */
    private val viewModel by viewModel<AlgaDetailsViewModel> { parametersOf(args.launcher) }

    private val navigator: AlgaNavigator by inject()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keying on Unit starts collection once while Content stays composed, so recomposition
        // does not restart it.
        LaunchedEffect(Unit) { observeEffect(viewModel.effect) { handleEffect(it) } }

        AlgaDetailsScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: AlgaDetailsEffect) {
        // Effects carrying a launcher or url pass it unchanged; the permission and replenish
        // effects open the settings and refill screens.
        when (effect) {
            is AlgaDetailsEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AlgaDetailsEffect.OpenPermissionScreen -> navigator.openSystemSettingsScreen()
            is AlgaDetailsEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is AlgaDetailsEffect.OpenFaqScreen -> navigator.openFaqScreen()
            is AlgaDetailsEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.launcher)
            is AlgaDetailsEffect.OpenReplenishBalanceScreen -> navigator.openRefillBalanceScreen()
            is AlgaDetailsEffect.OpenHistoryScreen -> navigator.openHistoryScreen()
            is AlgaDetailsEffect.OpenExternalBrowser -> navigator.openExternalBrowser(effect.url)
            is AlgaDetailsEffect.OpenLeaderboardScreen -> navigator.openLeaderboardScreen()
        }
    }
}
