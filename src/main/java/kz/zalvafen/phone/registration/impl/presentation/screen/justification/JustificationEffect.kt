/*
 * Lists the one-time navigation commands for the justification screen: close it, open the status
 * screen, or open the justification picker, each with the launcher it needs.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

import kz.zalvafen.phone.registration.api.presentation.screen.justification.SelectJustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher

sealed interface JustificationEffect {
    object CloseCurrentScreen : JustificationEffect
    class OpenStatusScreen(val launcher: StatusLauncher) : JustificationEffect
    class OpenSelectJustificationDialog(val launcher: SelectJustificationLauncher): JustificationEffect
}
