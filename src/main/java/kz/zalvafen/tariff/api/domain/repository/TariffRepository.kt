/*
 * Declares suspending operations for loading tariffs, as a list filtered by type and campaign id,
 * one by id, or constructor and recommended scoring data for a product, and for adding a tariff to
 * the cart of a session.
 */
package kz.zalvafen.tariff.api.domain.repository

import kz.zalvafen.tariff.api.domain.model.CartTariffRequestModel
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorTariff
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffs

interface TariffRepository {
    suspend fun getTariffs(type: String, campaignId: String): List<Tariff>
    suspend fun getConstructorTariff(productId: Int): ConstructorTariff
    suspend fun getRecommendedTariffs(productId: Int, period: Int?): RecommendedTariffs
    suspend fun getTariffById(tariffId: Int): Tariff
    suspend fun addDeviceTariffToCart(sessionId: String, tariffId: Int)
    suspend fun addMobileNumberTariffToCart(
        sessionId: String,
        mnpCartTariffRequestModel: CartTariffRequestModel
    ): Int
}
