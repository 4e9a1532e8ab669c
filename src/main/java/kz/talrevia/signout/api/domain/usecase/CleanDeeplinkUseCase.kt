/*
 * Contract for a suspending cleanup of stored deeplink data.
 */
package kz.talrevia.signout.api.domain.usecase

interface CleanDeeplinkUseCase {
    suspend operator fun invoke()
}
