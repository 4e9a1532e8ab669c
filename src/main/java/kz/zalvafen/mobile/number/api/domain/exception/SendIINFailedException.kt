package kz.zalvafen.mobile.number.api.domain.exception

/**
 * Sending the IIN was refused by the server (error code CL109, the limit of numbers is reached).
 * Keeps the server's message and error code.
 */
class SendIINFailedException(
    override val message: String,
    val code: String
) : RuntimeException(message)
