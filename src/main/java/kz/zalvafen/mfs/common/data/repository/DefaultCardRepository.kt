/*
 * Implements CardRepository by delegating each call to CardDataSource and reshaping the responses:
 * card lists pass through CardsWrapperApiModelMapper, and replenishment lookups are reduced to a
 * card id.
 */
package kz.zalvafen.mfs.common.data.repository

import kz.zalvafen.mfs.common.data.mapper.CardsWrapperApiModelMapper
import kz.zalvafen.mfs.common.data.network.CardDataSource
import kz.zalvafen.mfs.common.domain.model.card.Cards
import kz.zalvafen.mfs.common.domain.repository.CardRepository

internal class DefaultCardRepository(
    private val dataSource: CardDataSource,
    private val cardsWrapperApiModelMapper: CardsWrapperApiModelMapper
) : CardRepository {

    override suspend fun getCards(serviceCode: String?): Cards {
        // The wrapper's data field, which may be null, is handed to the mapper unchanged.
        return cardsWrapperApiModelMapper.map(dataSource.getCards(serviceCode).data)
    }

    override suspend fun deleteCard(cardId: String) {
        dataSource.deleteCard(cardId)
    }

    override suspend fun getCardIdByReplenishmentId(replenishmentId: String): String {
        // A null at any step along data, card or id yields an empty string instead of null.
        return dataSource.getCardByReplenishmentId(replenishmentId).data?.card?.id ?: ""
    }
}
