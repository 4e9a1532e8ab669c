/*
 * Fetches digital cards from the network and maps the response data into domain DigitalCard
 * objects.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.card.DigitalCardsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.DigitalCardNetworkDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.card.DigitalCard
import kz.zalvafen.mfs.finance.impl.domain.repository.DigitalCardRepository

class DefaultDigitalCardRepository(
    private val digitalCardNetworkDataSource: DigitalCardNetworkDataSource,
    private val digitalCardsApiModelMapper: DigitalCardsApiModelMapper,
) : DigitalCardRepository {
    override suspend fun getCards(): List<DigitalCard> {
        // The response data is handed to the mapper as is. No fallback is applied here, so the
        // returned list depends entirely on the mapper.
        return digitalCardNetworkDataSource.getCards().data.let(digitalCardsApiModelMapper::map)
    }
}
