/*
 * Unchecked exception with a message and an optional block interval, null by default.
 */
package kz.zalvafen.otp.api.domain.exception

class OtpTooManyAttemptsException(override val message: String?, val blockInterval: Long? = null) : RuntimeException(message)
