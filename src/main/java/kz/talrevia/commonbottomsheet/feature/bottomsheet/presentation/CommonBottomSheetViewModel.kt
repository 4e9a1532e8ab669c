/*
 * Seeds screen state once from the launcher's title, subtitle, banner and buttons, then turns each
 * button click into a ButtonClicked effect carrying that button's action string. This class never
 * updates state after construction.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController

/**
 * State holding, effect delivery and the action entry point come from the delegated
 * DefaultScreenController, built with the launcher-derived initial state.
 */
class CommonBottomSheetViewModel(
    private val launcher: CommonBottomSheetLauncher
) : ViewModel(),
    ScreenController<CommonBottomSheetAction,
            CommonBottomSheetUiState,
            CommonBottomSheetEffect> by DefaultScreenController(
        CommonBottomSheetUiState(
            title = launcher.title,
            subtitle = launcher.subtitle,
            banner = launcher.banner,
            buttons = launcher.buttons
        )
    ) {

    override fun action(action: CommonBottomSheetAction) {
        when (action) {
            is CommonBottomSheetAction.OnButtonClicked -> onButtonClicked(action.action)
        }
    }

    private fun onButtonClicked(action: String?) {
        // Emission runs in viewModelScope, so it is cancelled once the ViewModel is cleared; a
        // null action string is passed through unchanged.
        viewModelScope.launch { setEffect(CommonBottomSheetEffect.ButtonClicked(action)) }
    }
}
