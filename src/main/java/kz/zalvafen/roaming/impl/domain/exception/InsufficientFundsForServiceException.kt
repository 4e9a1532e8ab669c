/*
 * Unchecked exception that carries title, subtitle, button and action strings alongside its
 * message.
 */
package kz.zalvafen.roaming.impl.domain.exception

class InsufficientFundsForServiceException(
    override val message: String,
    val subtitle: String,
    val title: String,
    val button: String,
    val action: String
) : RuntimeException(message)
