/*
 * Exception carrying message, title, subtitle and button texts for insufficient funds for a
 * service.
 */
package kz.talrevia.service.api.domain.exception

class InsufficientFundsForServiceException(
    override val message: String,
    val subtitle: String,
    val title: String,
    val button: String,
) : RuntimeException(message)
