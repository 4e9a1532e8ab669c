/*
 * Immutable snapshot of what the rename screen shows: its texts, the entered new name, lceState,
 * whether the button is enabled and the info bottom sheet contents. By default the strings are
 * empty, the state is Loading, the button is disabled and the list is empty.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ImeiRenameDeviceUiState(
    val description: String = String.empty,
    val name: String = String.empty,
    val label: String = String.empty,
    val newName: String = String.empty,
    val button: String = String.empty,
    val lceState: LCEState = LCEState.Loading,
    val isButtonEnabled: Boolean = false,
    val infoBottomSheet: ImmutableList<ImeiContents.BottomSheet> = immutableListOf()
)
