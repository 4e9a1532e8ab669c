/*
 * Holds everything the instructions screen renders: load state, optional title and subtitle, the
 * instruction items and whether roaming is enabled. The defaults describe content state with no
 * titles, an empty list and roaming off.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import kz.zalvafen.roaming.impl.presentation.model.InstructionDvo
import androidx.compose.runtime.Stable
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Stable
data class InstructionsUiState(
    val lceState: LCEState = LCEState.Content,
    val toolbarTitle: String? = null,
    val subtitle: String? = null,
    val instructions: ImmutableList<InstructionDvo> = immutableListOf(),
    val isRoamingEnabled: Boolean = false
)
