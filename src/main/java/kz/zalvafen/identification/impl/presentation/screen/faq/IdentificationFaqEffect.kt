/*
 * One-off commands the identification FAQ screen sends to its UI layer for navigation, camera
 * permission handling and snackbar messages. Because it is a sealed DebounceEffect hierarchy, an
 * exhaustive when over it must handle every case.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

sealed interface IdentificationFaqEffect : DebounceEffect {

    data object NavigateBack : IdentificationFaqEffect

    data class OpenResultScreen(
        val launcher: ResultLauncher,
    ) : IdentificationFaqEffect

    /**
     * Pairs the URL to open with the IdentificationFaqLauncher.From value, so the handler receives
     * both together.
     */
    data class OpenVerificationUrl(
        val url: String,
        val from: IdentificationFaqLauncher.From,
    ) : IdentificationFaqEffect

    data object RequestCameraPermission : IdentificationFaqEffect

    data object CheckCameraPermission : IdentificationFaqEffect

    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : IdentificationFaqEffect
}
