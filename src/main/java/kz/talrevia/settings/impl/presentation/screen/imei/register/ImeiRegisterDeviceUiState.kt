/*
 * Holds everything the device registration screen shows: the loading state, text labels,
 * bottom-sheet entries, the choice between IIN and passport, the agreement checkbox and whether
 * the register button is enabled. With no arguments it starts as Loading, with empty text, an
 * empty list and every flag false.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import androidx.compose.runtime.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Immutable
data class ImeiRegisterDeviceUiState(
    val lceState: LCEState = LCEState.Loading,
    val description: String = String.empty,
    val myNumberLabel: String = String.empty,
    val myNumberName: String = String.empty,
    val myNumber: String = String.empty,
    val registerDocumentTitle: String = String.empty,
    val iin: String = String.empty,
    val passport: String = String.empty,
    val iinLabel: String = String.empty,
    val iinSelectionWrapperTitle: String = String.empty,
    val passportSelectionWrapperTitle: String = String.empty,
    val passportNumberLabel: String = String.empty,
    val passportSubtitle: String = String.empty,
    val agreementText: String = String.empty,
    val bottomSheetInfo: ImmutableList<ImeiContents.BottomSheet> = immutableListOf(),
    val registerButton: String = String.empty,
    val isIINSelected: Boolean = false,
    val isAgreementChecked: Boolean = false,
    val isPassportNumberSelected: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val uin: String = String.empty
)
