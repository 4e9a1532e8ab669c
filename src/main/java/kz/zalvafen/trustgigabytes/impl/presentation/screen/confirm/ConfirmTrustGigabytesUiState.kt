/*
 * Holds what the confirm bottom sheet displays: the sheet data, the amount and gigabytes strings,
 * and its buttons picked out by type.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo
import kz.zalvafen.trustgigabytes.impl.presentation.model.TrustGigabytesConfirmBottomSheetDvo

internal data class ConfirmTrustGigabytesUiState(
    val bottomSheet: TrustGigabytesConfirmBottomSheetDvo,
    val amount: String,
    val gigabytes: String,
) {
    /**
     * Takes the first button of each type, so later duplicates are ignored; null when the sheet
     * has no button of that type.
     */
    val primaryButton: ButtonDvo? = bottomSheet.buttons.firstOrNull { it.type == Button.Type.PRIMARY }
    val secondaryButton: ButtonDvo? = bottomSheet.buttons.firstOrNull { it.type == Button.Type.SECONDARY }
}
