/*
 * Error holding only a message, with no extra display fields.
 */
package kz.talrevia.internet.secure.impl.root.domain.exception

class InternetSecureNotPluggedApiErrorException(override val message: String?) : RuntimeException(message)
