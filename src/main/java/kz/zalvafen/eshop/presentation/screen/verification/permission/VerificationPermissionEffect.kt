/*
 * Lists the one-off navigation commands the verification permission screen can receive.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission

import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher

sealed interface VerificationPermissionEffect {

    /**
     * Carries the launcher needed to open the liveliness scan screen.
     */
    class OpenFaceVerificationScreen(
        val launcher: LivelinessScanLauncher
    ) : VerificationPermissionEffect

    object OpenStartPaymentScreen : VerificationPermissionEffect

    object CloseCurrentScreen : VerificationPermissionEffect
}
