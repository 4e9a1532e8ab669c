/*
 * Fetches offers through the network data source and converts raw responses into domain models
 * with the two mappers. All offer lookups go through getCategoryOffers with the channel's value,
 * and the downgrade lookup also adds a tariff id.
 */
package kz.zalvafen.obm.offer.impl.data.repository

import kz.zalvafen.obm.offer.api.domain.model.channel.Channel
import kz.zalvafen.obm.offer.impl.data.mapper.category.CategoryOfferApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.OfferApiModelMapper
import kz.zalvafen.obm.offer.impl.data.model.request.ConnectOfferRequestApiModel
import kz.zalvafen.obm.offer.impl.data.source.remote.OfferNetworkDataSource
import kz.zalvafen.obm.offer.impl.domain.model.category.CategoryOffer
import kz.zalvafen.obm.offer.impl.domain.model.offer.Offer
import kz.zalvafen.obm.offer.impl.domain.repository.OfferRepository

internal class DefaultOfferRepository(
    private val offerNetworkDataSource: OfferNetworkDataSource,
    private val offerApiModelMapper: OfferApiModelMapper,
    private val categoryOfferApiModelMapper: CategoryOfferApiModelMapper,
) : OfferRepository {

    /**
     * Takes only the first offer; an empty or missing list yields null, which let still passes on,
     * so the mapper decides what null becomes.
     */
    override suspend fun getReconnectOffer(channel: Channel): Offer? =
        offerNetworkDataSource.getCategoryOffers(channel.value)?.data?.offers?.firstOrNull().let {
            offerApiModelMapper.map(it)
        }

    override suspend fun getDowngradeOffer(channel: Channel, tariffId: Int): Offer? =
        offerNetworkDataSource.getCategoryOffers(channel.value, tariffId)?.data?.offers?.firstOrNull().let {
            offerApiModelMapper.map(it)
        }

    /**
     * The data block is handed to the mapper even when null.
     */
    override suspend fun getCategoryOffer(channel: Channel): CategoryOffer? =
        offerNetworkDataSource.getCategoryOffers(channel.value)?.data.let {
            categoryOfferApiModelMapper.map(it)
        }

    /**
     * Yields an empty string when the response, its data or its message is null.
     */
    override suspend fun connectOffer(connectOfferUrl: String): String =
        offerNetworkDataSource.connectOffer(ConnectOfferRequestApiModel(connectOfferUrl))?.data?.message.orEmpty()
}
