/*
 * Lists the one-shot effects the second re-register screen can emit, and each one is a
 * DebounceEffect through the sealed parent.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface ReRegisterDeviceSecondEffect : DebounceEffect {
    object CloseFeatureFlow : ReRegisterDeviceSecondEffect

    object CloseScreen : ReRegisterDeviceSecondEffect

    /**
     * The message is a ResourceText, so it can hold either a string resource or ready text, as the
     * first screen's snackbars do.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ReRegisterDeviceSecondEffect

    object OpenDetail : ReRegisterDeviceSecondEffect
}
