/*
 * Converts a domain scoring-cart request into the API model used to create the cart, copying its
 * fields and adding a user id from local storage. The first call made with no stored id creates a
 * UUID and saves it, so later requests send that same id.
 */
package kz.zalvafen.eshop.data.mapper.cart.scoring

import java.util.UUID

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.cart.CreateScoringCartRequestApiModel
import kz.zalvafen.eshop.domain.model.cart.scoring.CreateScoringCartRequest
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

class CreateScoringCartRequestApiModelMapper(
    private val eshopLocalStorageRepository: EshopLocalStorageRepository
) : Mapper<CreateScoringCartRequest, CreateScoringCartRequestApiModel>() {

    override fun map(from: CreateScoringCartRequest): CreateScoringCartRequestApiModel {
        // A null prepaymentAmount is sent as 0, and purchaseType is sent as its value property.
        return CreateScoringCartRequestApiModel(
            isPrepayment = from.isPrepayment,
            prepaymentAmount = from.prepaymentAmount ?: 0,
            productId = from.productId,
            purchaseType = from.purchaseType.value,
            tariffId = from.tariffId,
            userId = getUserId(eshopLocalStorageRepository)
        )
    }

    // Returns the stored user id, generating and saving a new one when none is stored
    private fun getUserId(eshopLocalStorageRepository: EshopLocalStorageRepository): String {
        val savedUserId = eshopLocalStorageRepository.getUserId()
        // isNullOrBlank also treats an empty or whitespace-only stored id as missing, so that
        // value gets replaced.
        if (savedUserId.isNullOrBlank()) {
            val newUserId = UUID.randomUUID().toString()

            // The id is saved before it is returned, so the next map call reads it back instead of
            // generating a new one.
            eshopLocalStorageRepository.saveUserId(newUserId)

            return newUserId
        }

        return savedUserId
    }
}
