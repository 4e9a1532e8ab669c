/*
 * Unchecked exception whose only payload is the message passed to RuntimeException.
 */
package kz.talrevia.tariff.impl.domain.exception

class TooManyAttemptsReconnectTariffException(override val message: String) : RuntimeException(message)
