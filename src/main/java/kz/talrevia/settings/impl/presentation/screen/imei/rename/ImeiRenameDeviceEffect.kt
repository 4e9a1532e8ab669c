package kz.talrevia.settings.impl.presentation.screen.imei.rename

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * One-time side effects of the rename device screen.
 *
 * [CloseScreen] and [ShowSnackbar] — navigation and feedback events.
 * [OpenInfo] — opens the IMEI info bottom sheet via its launcher.
 */
sealed interface ImeiRenameDeviceEffect : DebounceEffect {
    /**
     * Data object, so every CloseScreen emitted equals every other.
     */
    data object CloseScreen : ImeiRenameDeviceEffect
    /**
     * Plain class: two snackbars with the same message and type are still unequal values.
     */
    class ShowSnackbar(
        val message      : ResourceText,
        val snackbarType : SnackbarType,
    ) : ImeiRenameDeviceEffect
    class OpenInfo(val launcher: ImeiInfoBottomSheetLauncher) : ImeiRenameDeviceEffect
}
