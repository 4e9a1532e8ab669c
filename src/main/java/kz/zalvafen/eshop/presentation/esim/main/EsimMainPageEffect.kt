/*
 * One-time outcomes of the eSIM main page: closing the screen, or opening eSIM setup or OTP
 * authorization, each opener carrying its destination's launcher.
 */
package kz.zalvafen.eshop.presentation.esim.main

import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

sealed interface EsimMainPageEffect {
    object CloseCurrentScreen : EsimMainPageEffect
    class OpenEsimSetupScreen(
        val launcher: EsimSetUpPageLauncher
    ) : EsimMainPageEffect
    class OpenAuthorizationWithOtpScreen(
        val launcher: AuthorizationWithOtpLauncher
    ) : EsimMainPageEffect
}
