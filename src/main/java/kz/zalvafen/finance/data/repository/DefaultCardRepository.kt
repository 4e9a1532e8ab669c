/*
 * Card repository over CardDataSource: maps the listed cards to domain Card objects, deletes by
 * id, and turns an invoice into a card id string.
 */
package kz.zalvafen.finance.data.repository

import kz.zalvafen.finance.data.mapper.card.CardResponseMapper
import kz.zalvafen.finance.data.network.CardDataSource
import kz.zalvafen.finance.domain.model.auto_refill.Card
import kz.zalvafen.finance.domain.repository.CardRepository

class DefaultCardRepository(
    private val dataSource: CardDataSource,
    private val cardResponseMapper: CardResponseMapper
) : CardRepository {

    override suspend fun getCards(): List<Card> {
        return dataSource.getCards().cardList.map { cardResponseMapper.map(it) }
    }

    override suspend fun deleteCard(cardId: String) {
        dataSource.deleteCard(cardId)
    }

    override suspend fun getCardIdByInvoiceId(invoiceId: Int): String {
        // The response's cardId is converted with toString so callers always get a String.
        return dataSource.getCardByInvoiceId(invoiceId).cardId.toString()
    }

}
