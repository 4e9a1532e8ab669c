/*
 * Contract for a synchronous action taking no input and returning nothing.
 */
package kz.zalvafen.core.domain.usecase.user

interface UpdateToMainPhoneUseCase {
    operator fun invoke()
}
