package kz.zalvafen.core.domain.usecase

/**
 * Use case for user logout.
 */
interface LogoutUseCase {
    /**
     * A suspend function, so call it from a coroutine or another suspend function.
     */
    suspend operator fun invoke()
}
