package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.DeviceSelector
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsFooter
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsInput

/**
 * Defaults describe the first frame before any data arrives: loading, no inputs, footer or
 * buttons, and the button disabled and not loading. Phone and name values start empty rather than
 * null, while the phone error text (snackBarMessage) and device fields start null.
 */
data class AddNumberUiState(
    val loadingState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val phoneInput: NumberDetailsInput? = null,
    val nameInput: NumberDetailsInput? = null,
    val deviceSelectorInput: NumberDetailsInput? = null,
    val footer: NumberDetailsFooter? = null,
    val buttons: ImmutableList<ButtonDvo.MainButton> = immutableListOf(),
    val isButtonEnable: Boolean = false,
    val statusLoading: Boolean = false,
    val phoneValue: String = String.empty,
    val snackBarMessage: String? = null,
    val nameValue: String = String.empty,
    val deviceOption: DeviceOption? = null,
    val deviceSelector: DeviceSelector? = null,
)
