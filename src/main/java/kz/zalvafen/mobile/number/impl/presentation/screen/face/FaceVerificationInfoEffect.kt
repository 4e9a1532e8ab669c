/*
 * Lists the one-shot effects the face verification info screen emits: a snackbar with text and
 * type, navigation to the liveliness scan, justification or e-sign init screens with their
 * launchers, the verification passed or failed screens, and closing the screen, all as
 * DebounceEffect.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationLauncher

internal sealed interface FaceVerificationInfoEffect : DebounceEffect {
    /**
     * Plain classes compare by identity, so two effects with equal fields are still unequal, while
     * each data object has a single shared instance.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : FaceVerificationInfoEffect
    class OpenLivelinessScanScreen(val launcher: LivelinessScanLauncher) : FaceVerificationInfoEffect
    class OpenJustificationScreen(val launcher: JustificationLauncher) : FaceVerificationInfoEffect
    class OpenEsignInitScreen(val launcher: EsignInitLauncher) : FaceVerificationInfoEffect
    data object OpenUserVerificationPassedScreen : FaceVerificationInfoEffect
    data object OpenUserVerificationFailedScreen : FaceVerificationInfoEffect
    data object CloseCurrentScreen : FaceVerificationInfoEffect
}
