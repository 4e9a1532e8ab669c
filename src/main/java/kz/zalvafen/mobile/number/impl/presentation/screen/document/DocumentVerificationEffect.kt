/*
 * Closed set of navigation effects for the document verification screen: open registration or face
 * verification through a launcher, close the screen, or open the MNP or number sale flows.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher

internal sealed interface DocumentVerificationEffect : DebounceEffect {

    /**
     * Launcher-carrying effects are plain classes, so separate instances never compare equal,
     * while the object effects always do.
     */
    class OpenRegistrationScreen(val launcher: RegistrationLauncher) : DocumentVerificationEffect

    class OpenFaceVerificationInfo(val launcher: FaceVerificationInfoLauncher) : DocumentVerificationEffect

    data object CloseScreen : DocumentVerificationEffect

    data object OpenMnpScreen : DocumentVerificationEffect

    data object OpenNumberSaleScreen : DocumentVerificationEffect

}
