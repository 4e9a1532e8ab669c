/*
 * Sends an UnauthorizedError to the screen as an effect that opens authorization, and passes any
 * other error to the given fallback.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import kz.zalvafen.core.domain.error.UnauthorizedError

internal suspend fun ConstructorViewModel.handleUnauthorizedError(
    throwable: Throwable,
    otherHandlingError: () -> Unit
) {
    when (throwable) {
        is UnauthorizedError -> setEffect(ConstructorEffect.OpenAuthScreen)
        else -> otherHandlingError()
    }
}
