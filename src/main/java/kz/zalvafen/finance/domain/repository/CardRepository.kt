/*
 * Suspending contract for saved cards: list them, delete one by id, and resolve a card id from an
 * invoice id.
 */
package kz.zalvafen.finance.domain.repository

import kz.zalvafen.finance.domain.model.auto_refill.Card

interface CardRepository {
    suspend fun getCards(): List<Card>
    suspend fun deleteCard(cardId: String)
    suspend fun getCardIdByInvoiceId(invoiceId: Int): String

}
