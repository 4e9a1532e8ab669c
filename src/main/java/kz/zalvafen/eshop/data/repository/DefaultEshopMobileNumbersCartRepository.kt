/*
 * Creates mobile-number sales carts and fetches their calculated prices through
 * EshopCartNetworkDataSource. Cart creation first stores the session id in
 * EshopLocalStorageRepository and only then sends the request, so the id is saved even if the
 * network call throws. Pricing turns the activation type into its nameString and maps the API
 * reply into the domain CalculatedPrice.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.mapper.catalog.product.CalculatedPriceApiModelMapper
import kz.zalvafen.eshop.data.source.EshopCartNetworkDataSource
import kz.zalvafen.eshop.domain.model.cart.mobile.numbers.MobileNumberSalesCartRequestModel
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice
import kz.zalvafen.eshop.domain.model.mobile.numbers.NumberActivationType
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCartRepository
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

internal class DefaultEshopMobileNumbersCartRepository constructor(
    private val cartNetworkDataSource: EshopCartNetworkDataSource,
    private val calculatedPriceApiModelMapper: CalculatedPriceApiModelMapper,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
) : EshopMobileNumbersCartRepository {

    override suspend fun createMobileNumberSalesCart(
        sessionId: String, requestModel: MobileNumberSalesCartRequestModel
    ): Int? {
        eshopLocalStorageRepository.saveSessionId(sessionId)
        val result = cartNetworkDataSource.createMobileNumberSalesCart(sessionId, requestModel)
        // Returns the basket field as is, which may be null.
        return result.basket
    }

    override suspend fun getCalculatedPrice(
        cartId: Int, tariffId: Int, type: NumberActivationType
    ): CalculatedPrice {
        val nameString = type.nameString
        val model = cartNetworkDataSource.getCalculatedNumberPrice(cartId, nameString, tariffId)
        return calculatedPriceApiModelMapper.map(model)
    }


}
