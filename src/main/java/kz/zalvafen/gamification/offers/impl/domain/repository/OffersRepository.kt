/*
 * Declares suspending offer data operations: connecting an offer's promocode, recording a spend
 * against a service, and loading offers history optionally filtered by type.
 */
package kz.zalvafen.gamification.offers.impl.domain.repository

import kz.zalvafen.gamification.offers.impl.domain.model.ConnectedPromocode
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersHistoryData

interface OffersRepository {

    suspend fun connectPromocode(offerId: Int): ConnectedPromocode

    suspend fun spendStatus(servId: Int, spendValue: Float)

    suspend fun getOffersHistory(type: String?): OffersHistoryData
}
