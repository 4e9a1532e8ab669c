/*
 * Runtime exception that overrides message with the constructor's string.
 */
package kz.zalvafen.mobile.number.api.domain.exception

class UserVerificationFailedException(
    override val message: String
): RuntimeException()
