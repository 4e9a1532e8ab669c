/*
 * One-off navigation outcomes from the status screen; only the error case carries data.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher

internal sealed interface StatusEffect {
    
    data object OpenMainScreen: StatusEffect
    
    data object CloseScreen: StatusEffect
    
    /**
     * Holds the ErrorLauncher needed to open the error screen.
     */
    data class OpenErrorScreen(
        val launcher: ErrorLauncher
    ): StatusEffect

}
