/*
 * Fills the screen state once from the launcher's data, then maps each button action to a
 * ClosePage effect that records which button was chosen; state and effects come from the delegated
 * DefaultScreenController.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import androidx.lifecycle.ViewModel

import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.AbstractConfirmationData
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.ConfirmationData

class ConfirmViewModel(
    launcher: ConfirmLauncher
) : ViewModel(),
    ScreenController<ConfirmAction, ConfirmUiState, ConfirmEffect> by DefaultScreenController(
        ConfirmUiState()
    ) {

    /**
     * Must stay declared above init, because initialisers run in declaration order and
     * configUiState reads this field.
     */
    private val confirmData: AbstractConfirmationData = launcher.confirmationData

    init {
        configUiState()
    }

    override fun action(action: ConfirmAction) {
        when (action) {
            // Both actions close the page; only the ConfirmResult tells which button was used.
            ConfirmAction.OnActionBtnClick -> setEffectSafely(
                ConfirmEffect.ClosePage(ConfirmResult.OnActionBtnClicked)
            )
            ConfirmAction.OnCancelBtnClick -> setEffectSafely(
                ConfirmEffect.ClosePage(ConfirmResult.OnCancelBtnClicked)
            )
        }
    }

    @Suppress("NestedBlockDepth")
    private fun configUiState() {
        // Only ConfirmationData fills the state; any other subtype keeps the default texts.
        when (confirmData) {
            is ConfirmationData -> {
                setState(
                    uiState.value.copy(
                        title = confirmData.title,
                        subTitle = confirmData.subTitle,
                        actionBtnText = confirmData.actionBtnText,
                        dismissBtnText = confirmData.dismissBtnText
                    )
                )
            }
        }
    }
}
