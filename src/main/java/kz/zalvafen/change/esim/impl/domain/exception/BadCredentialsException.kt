package kz.zalvafen.change.esim.impl.domain.exception

/**
 * The server refused the OTP confirmation (HTTP 401); message is the server's text for the user.
 */
class BadCredentialsException(
    override val message: String
) : RuntimeException(message)
