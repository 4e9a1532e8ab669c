/*
 * Turns phone-picker actions into a Close effect. The state is built once from the launcher and
 * never changed here, so every action ends the screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

class SelectPhoneViewModel (
    launcher: SelectPhoneLauncher
) : DefaultViewModel<SelectPhoneAction, SelectPhoneUiState, SelectPhoneEffect>(
    SelectPhoneUiState(
        connectedPhones = ImmutableList(launcher.connectedPhonesDvo),
        selectedPhone = launcher.selectedPhone
    )
) {

    /**
     * Cancel sends Close without a phone argument, while a pick passes the chosen phone, so
     * whoever receives the effect can tell the two apart.
     */
    override fun action(action: SelectPhoneAction) {
        when (action) {
            is SelectPhoneAction.OnCancelBtnClicked -> setEffectSafely(SelectPhoneEffect.Close())

            is SelectPhoneAction.OnPhoneSelected ->
                setEffectSafely(SelectPhoneEffect.Close(action.phone))
        }
    }
}
