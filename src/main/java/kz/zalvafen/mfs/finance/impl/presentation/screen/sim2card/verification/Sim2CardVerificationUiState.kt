/*
 * Immutable screen state: the texts and instructions default to empty and are filled from launcher
 * data, and the agreement box starts unchecked and changes only by copying.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.sim2card.Sim2CardVerificationDvo

data class Sim2CardVerificationUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val agreement: String = String.empty,
    val buttonText: String = String.empty,
    val instructions: ImmutableList<Sim2CardVerificationDvo.InstructionDvo> = immutableListOf(),
    val isAgreementChecked: Boolean = false
)
