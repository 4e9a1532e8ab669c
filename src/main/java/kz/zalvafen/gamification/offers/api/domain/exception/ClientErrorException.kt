/*
 * An unchecked error carrying a message, a nullable code and an optional ConnectedOffer.
 */
package kz.zalvafen.gamification.offers.api.domain.exception

import kz.zalvafen.gamification.offers.api.domain.model.status.ConnectedOffer

class ClientErrorException(
    override val message: String?,
    val code: String?,
    val data: ConnectedOffer? = null
) : RuntimeException(message)
