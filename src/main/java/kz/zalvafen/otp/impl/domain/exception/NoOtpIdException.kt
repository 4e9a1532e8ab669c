/*
 * Plain Exception subclass with no message, cause or extra fields.
 */
package kz.zalvafen.otp.impl.domain.exception

class NoOtpIdException : Exception()
