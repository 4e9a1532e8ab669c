/*
 * Contract for a suspending logout, optionally dispatching a logout event.
 */
package kz.zalvafen.core.domain.usecase

/**
 * Сomposite use case
 */
interface CompositeLogoutUseCase {
    suspend operator fun invoke(shouldDispatchLogoutEvent: Boolean = false)
}
