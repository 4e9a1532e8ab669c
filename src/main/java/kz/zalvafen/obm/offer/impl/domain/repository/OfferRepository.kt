/*
 * Declares suspending data access for offers: three lookups keyed by channel, one also by tariff
 * id, each of which may return null, and a connect call that takes a URL and returns a string.
 */
package kz.zalvafen.obm.offer.impl.domain.repository

import kz.zalvafen.obm.offer.api.domain.model.channel.Channel
import kz.zalvafen.obm.offer.impl.domain.model.category.CategoryOffer
import kz.zalvafen.obm.offer.impl.domain.model.offer.Offer

interface OfferRepository {
    suspend fun getDowngradeOffer(
        channel: Channel,
        tariffId: Int
    ): Offer?

    suspend fun getReconnectOffer(
        channel: Channel
    ): Offer?

    suspend fun getCategoryOffer(
        channel: Channel
    ): CategoryOffer?

    suspend fun connectOffer(
        connectOfferUrl: String
    ): String
}
