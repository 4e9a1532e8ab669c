/*
 * Runtime exception that carries title, subtitle and button text alongside its message.
 */
package kz.talrevia.tariff.impl.domain.exception

class InsufficientFundsForTariffException(
    override val message: String,
    val subtitle: String,
    val title: String,
    val button: String
) : RuntimeException(message)
