/*
 * Sends an unauthorized error to the auth screen effect and every other throwable to the caller's
 * fallback.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.zalvafen.core.domain.error.UnauthorizedError

internal suspend fun HomeViewModel.handleUnauthorizedErrorInternal(
    throwable: Throwable,
    otherHandlingError: () -> Unit,
) {
    if (throwable is UnauthorizedError) {
        setEffect(HomeEffect.OpenAuthScreen)
    } else {
        otherHandlingError.invoke()
    }
}
