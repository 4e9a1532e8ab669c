/*
 * Suspending card access: fetch cards for a nullable service code, delete a card, and map a
 * replenishment id to a card id or null.
 */
package kz.zalvafen.mfs.common.domain.repository

import kz.zalvafen.mfs.common.domain.model.card.Cards

interface CardRepository {

    suspend fun getCards(serviceCode: String?): Cards

    suspend fun deleteCard(cardId: String)

    suspend fun getCardIdByReplenishmentId(replenishmentId: String): String?
}
