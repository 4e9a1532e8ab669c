/*
 * Implements the tariff repository by calling the network data source and turning its responses
 * into domain models through three mappers. Each read method takes the response's data field and
 * hands it to a mapper. The two cart methods only send requests and return little or nothing. No
 * state is kept between calls.
 */
package kz.zalvafen.tariff.impl.data.repository

import kz.zalvafen.tariff.api.domain.model.CartTariffRequestModel
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorTariff
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffs
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.impl.data.mapper.ConstructorTariffApiModelMapper
import kz.zalvafen.tariff.impl.data.mapper.RecommendedTariffsApiModelMapper
import kz.zalvafen.tariff.impl.data.mapper.TariffApiModelMapper
import kz.zalvafen.tariff.impl.data.model.device.cart.AddToCartDeviceTariffRequestApiModel
import kz.zalvafen.tariff.impl.data.source.remote.TariffNetworkDataSource

class DefaultTariffRepository(
    private val tariffNetworkDataSource: TariffNetworkDataSource,
    private val tariffApiModelMapper: TariffApiModelMapper,
    private val deviceTariffsApiModelMapper: RecommendedTariffsApiModelMapper,
    private val constructorTariffApiModelMapper: ConstructorTariffApiModelMapper
) : TariffRepository {

    override suspend fun getTariffById(tariffId: Int): Tariff {
        // When the response is null, the safe call gives null and run still passes that null to
        // the mapper, so the mapper decides what a missing tariff becomes.
        return tariffNetworkDataSource.getTariffById(tariffId = tariffId)?.data.run {
            tariffApiModelMapper.map(this)
        }
    }

    override suspend fun getTariffs(
        type: String,
        campaignId: String
    ): List<Tariff> {
        // A null response, data or tariffs list gives an empty list rather than null; present
        // elements are mapped one by one in their original order.
        return tariffNetworkDataSource.getTariffs(type = type, campaignId = campaignId)?.data?.tariffs?.map {
            tariffApiModelMapper.map(it)
        } ?: listOf()
    }

    override suspend fun getRecommendedTariffs(
        productId: Int,
        period: Int?
    ): RecommendedTariffs {
        return tariffNetworkDataSource.getRecommendedTariffs(
            productId = productId,
            period = period
        )?.data.run {
            // As in getTariffById, a missing response or data reaches the mapper as null.
            deviceTariffsApiModelMapper.map(this)
        }
    }

    override suspend fun addDeviceTariffToCart(sessionId: String, tariffId: Int) {
        // Only the tariff id is wrapped into the request body; whatever the call returns is
        // ignored.
        tariffNetworkDataSource.addDeviceTariffToCart(
            sessionId = sessionId,
            requestModel = AddToCartDeviceTariffRequestApiModel(tariffId)
        )
    }

    override suspend fun addMobileNumberTariffToCart(
        sessionId: String,
        mnpCartTariffRequestModel: CartTariffRequestModel
    ): Int {
        // Returns the response's basket value, or 0 when it is null.
        return tariffNetworkDataSource.addMobileNumberTariffToCart(
            sessionId = sessionId,
            cartTariffRequestModel = mnpCartTariffRequestModel
        ).basket ?: 0
    }

    override suspend fun getConstructorTariff(productId: Int): ConstructorTariff {
        // A null response or data is passed to the mapper as null.
        return tariffNetworkDataSource.getConstructorTariff(productId = productId)?.data.run {
            constructorTariffApiModelMapper.map(this)
        }
    }
}
