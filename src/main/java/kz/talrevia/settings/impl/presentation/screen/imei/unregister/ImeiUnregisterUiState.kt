/*
 * Holds, as one immutable value, everything the IMEI unregister screen shows: the LCEState,
 * display texts, bottom sheet entries and the choice flags. Changes are made by building a new
 * instance, for example with the data class copy.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * With all defaults the state is LCEState.Loading, with every text empty, no bottom sheet entries
 * and every flag false, so the button starts disabled. Nothing here computes isButtonEnabled from
 * isIINSelected, isPassportNumberSelected or isAgreementChecked, so code that creates a new copy
 * must set it along with them. Equality is structural, so a copy with the same values compares
 * equal.
 */
data class ImeiUnregisterUiState(
    val lceState: LCEState = LCEState.Loading,
    val description: String = String.Companion.empty,
    val myNumberLabel: String = String.Companion.empty,
    val myNumberName: String = String.Companion.empty,
    val myNumber: String = String.Companion.empty,
    val unregisterDocumentTitle: String = String.Companion.empty,
    val iin: String = String.Companion.empty,
    val passport: String = String.Companion.empty,
    val iinLabel: String = String.Companion.empty,
    val iinSelectionWrapperTitle: String = String.Companion.empty,
    val passportSelectionWrapperTitle: String = String.Companion.empty,
    val passportNumberLabel: String = String.Companion.empty,
    val passportSubtitle: String = String.Companion.empty,
    val agreementText: String = String.Companion.empty,
    val bottomSheetInfo: ImmutableList<ImeiContents.BottomSheet> = immutableListOf(),
    val unregisterButton: String = String.Companion.empty,
    val isIINSelected: Boolean = false,
    val isAgreementChecked: Boolean = false,
    val isPassportNumberSelected: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val uin: String = String.Companion.empty
)
