/*
 * Models what the IIN screen can be told to do next: close, close with an IinNavigationResult, or
 * open the face scan or error screen through the launcher that the effect carries.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import kz.zalvafen.phone.registration.api.presentation.navigation.IinNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher

internal sealed interface IinEffect {
    data object CloseScreen : IinEffect
    data class OpenFaceScanScreen(val launcher: FaceScanLauncher) : IinEffect
    data class OpenErrorScreen(val launcher: ErrorLauncher) : IinEffect
    data class CloseScreenWithResult(
        val result: IinNavigationResult,
    ) : IinEffect
}
