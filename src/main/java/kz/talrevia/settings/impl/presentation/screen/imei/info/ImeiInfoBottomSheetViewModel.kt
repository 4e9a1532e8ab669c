/*
 * Fills the sheet's UI state from the launcher once, when the view model is created. After that,
 * it answers each screen action with a one-off effect. A link tap becomes OpenUrl for the same
 * url, and a button tap logs analytics and then closes the sheet.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class ImeiInfoBottomSheetViewModel(
    private val launcher: ImeiInfoBottomSheetLauncher,
    private val imeiAnalytics: ImeiAnalytics,
) :
    ReplyViewModel<ImeiInfoBottomSheetAction, ImeInfoBottomSheetUiState, ImeiInfoBottomSheetEffect>(
        initialUiState = ImeInfoBottomSheetUiState()
    ) {

    init {
        getData()
    }

    override fun action(action: ImeiInfoBottomSheetAction) {
        when (action) {
            is ImeiInfoBottomSheetAction.OnUrlClicked -> setEffectSafely(
                ImeiInfoBottomSheetEffect.OpenUrl(
                    action.url
                )
            )

            // Analytics is sent before the close effect and is tagged with the launcher's
            // isDocumentInfo flag.
            ImeiInfoBottomSheetAction.OnButtonClicked -> {
                imeiAnalytics.onInfoBottomSheetButtonClicked(launcher.isDocumentInfo)
                setEffectSafely(ImeiInfoBottomSheetEffect.CloseBottomSheet)
            }
        }
    }

    /**
     * Copies the current state so that only these three text fields change.
     */
    private fun getData() {
        setState(
            uiState.value.copy(
                title = launcher.title,
                subtitle = launcher.subtitle,
                button = launcher.button
            )
        )
    }

}
