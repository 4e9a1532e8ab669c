/*
 * Error carrying, beyond its message, the subtitle, icon and action text and code for showing it.
 */
package kz.talrevia.internet.secure.impl.root.domain.exception

class InternetSecureDetailsApiErrorException(
    override val message: String?,
    val subtitle: String?,
    val icon: String?,
    val actionText: String?,
    val actionCode: String?
) : RuntimeException(message)
