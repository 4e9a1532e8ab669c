/*
 * Backs a bottom sheet screen whose initial state is built once from the launcher's title and
 * description. State, actions and effects are handled by the delegated DefaultScreenController.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import androidx.lifecycle.ViewModel

import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class BottomSheetViewModel(
    private val launcher: GamificationBottomSheetLauncher,
) : ViewModel(),
    ScreenController<BottomSheetAction, BottomSheetUiState, BottomSheetEffect> by DefaultScreenController(
        BottomSheetUiState(
            title = launcher.title,
            description = launcher.description,
        )
    ) {

    override fun action(action: BottomSheetAction) {
        when (action) {
            is BottomSheetAction.OnUrlClicked -> {
                // The URL goes into the effect unchanged; opening it is left to whatever collects
                // the effect.
                setEffectSafely(BottomSheetEffect.OpenUrl(action.url))
            }
        }
    }
}
