/*
 * Builds the sheet's state once from the launcher's title, subtitle, banner and buttons, then
 * turns screen actions into effects. A button click becomes a ButtonClicked effect carrying the
 * button's action string, which may be null.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

/**
 * The launcher values are read only when the view model is built. Null launcher buttons stay null
 * in the state.
 */
internal class CommonBottomSheetViewModel(
    private val launcher: CommonBottomSheetLauncher
) : DefaultViewModel<CommonBottomSheetAction, CommonBottomSheetUiState, CommonBottomSheetEffect>(
    initialUiState = CommonBottomSheetUiState(
        title = launcher.title,
        subtitle = launcher.subtitle,
        banner = launcher.banner,
        buttons = launcher.buttons?.let { immutableListOf(it) }
    )
) {

    override fun action(action: CommonBottomSheetAction) {
        when (action) {
            is CommonBottomSheetAction.OnButtonClicked -> onButtonClicked(action.action)
        }
    }

    // Passes the action string through unchanged, so any effect collector must handle null.
    private fun onButtonClicked(action: String?) {
        setEffectSafely(CommonBottomSheetEffect.ButtonClicked(action))
    }
}
