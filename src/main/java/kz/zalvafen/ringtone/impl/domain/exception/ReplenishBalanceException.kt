/*
 * Unchecked exception carrying a ServiceParam, whose message becomes the exception's own message.
 */
package kz.zalvafen.ringtone.impl.domain.exception

import kz.zalvafen.ringtone.impl.domain.model.ServiceParam

internal class ReplenishBalanceException(val params: ServiceParam) : RuntimeException(params.message)
