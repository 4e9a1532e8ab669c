/*
 * Defines the navigation requests the leaderboard view model emits as effects; the fragment's
 * handleEffect turns each into an AlgaNavigator call and passes any launcher along unchanged.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface AlgaLeaderboardEffect : DebounceEffect {
    data object OpenPreviousScreen : AlgaLeaderboardEffect
    class OpenAlgaSharingScreen(val launcher: AlgaSharingLauncher) : AlgaLeaderboardEffect
    class OpenBottomSheetScreen(val launcher: BottomSheetLauncher) : AlgaLeaderboardEffect
}
