package kz.zalvafen.notifications.pushes.domain.usecase

/**
 * The subscriber's main phone number, which the push screens send with their requests.
 */
interface GetMainPhoneNumberPushUseCase {

    operator fun invoke(): String
}
