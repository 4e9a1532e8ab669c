/*
 * Declares the one-off effects the IMEI unregister screen can emit: a snackbar with message and
 * type, an info bottom sheet opened through its launcher, closing the screen, and opening an
 * agreement by URL. Each effect is also a DebounceEffect.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface ImeiUnregisterEffect : DebounceEffect {

    class ShowSnackBar(val message: ResourceText, val snackbarType: SnackbarType) : ImeiUnregisterEffect

    class OpenInfoBottomSheet(val launcher: ImeiInfoBottomSheetLauncher) : ImeiUnregisterEffect

    data object CloseScreen : ImeiUnregisterEffect

    class OpenAgreement(val url: String) : ImeiUnregisterEffect
}
