/*
 * Holds everything the IMEI devices screen draws as one immutable snapshot: the load state,
 * refresh flag, info icon, empty-state texts, buttons, an optional bottom sheet and the device
 * list. The defaults describe the first frame, which is Loading, with empty strings and lists, no
 * bottom sheet and the info icon hidden.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import kz.zalvafen.core.domain.model.button.Button
import kz.talrevia.settings.impl.domain.model.imei.attached.ImeiMyDevices
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ImeiMyDevicesUiState(
    val lceState: LCEState = LCEState.Loading,
    val refreshing: Boolean = false,
    val isInfoIconVisible: Boolean = false,
    val iconInfo: String = String.empty,
    val emptyStateIcon: String = String.empty,
    val emptyStateTitle: String = String.empty,
    val emptyStateSubtitle: String = String.empty,
    val button: ImmutableList<Button> = immutableListOf(),
    val infoBottomSheet: ImeiMyDevices.BottomSheet? = null,
    val devices: ImmutableList<ImeiMyDevices.Device> = immutableListOf()
)
