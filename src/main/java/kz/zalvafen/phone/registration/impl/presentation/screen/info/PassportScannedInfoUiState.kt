/*
 * Holds the screen's state: an LCEState starting at Content and three display texts that start
 * empty.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class PassportScannedInfoUiState(
    val lceState: LCEState = LCEState.Content,
    val fullName: String = String.empty,
    val birthday: String = String.empty,
    val documentNumber: String = String.empty,
)
