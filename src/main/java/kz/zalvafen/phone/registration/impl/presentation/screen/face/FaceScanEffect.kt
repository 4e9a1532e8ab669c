/*
 * One-shot navigation outcomes of the face scan screen: closing it, opening liveliness, or opening
 * the status, justification or error screen, where each of the last three carries the launcher
 * that configures its target.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher

internal interface FaceScanEffect {

    data object CloseScreen : FaceScanEffect

    data class OpenStatusScreen(
        val launcher: StatusLauncher,
    ) : FaceScanEffect

    data object OpenLivelinessScreen : FaceScanEffect

    data class OpenJustificationScreen(
        val launcher: JustificationLauncher,
    ) : FaceScanEffect

    data class OpenErrorScreen(
        val launcher: ErrorLauncher,
    ) : FaceScanEffect
}
