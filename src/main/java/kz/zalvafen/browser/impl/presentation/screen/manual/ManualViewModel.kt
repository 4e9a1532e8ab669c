/*
 * Turns the OK button click from the screen into the effect that makes the fragment dismiss the
 * bottom sheet. No other action exists.
 */
package kz.zalvafen.browser.impl.presentation.screen.manual

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

internal class ManualViewModel :
    DefaultViewModel<ManualAction, Any, ManualEffect>(Any()) {

    override fun action(action: ManualAction) {
        when (action) {
            is ManualAction.OnOkButtonClick -> {
                setEffectSafely(ManualEffect.OpenPreviousScreen)
            }
        }
    }
}
