/*
 * Network-backed porting repository that checks whether a number can be ported and creates a
 * porting cart. The check turns any missing reply data into false. Cart creation stores the
 * session id locally before sending the request.
 */
package kz.zalvafen.mnp.impl.data.repository

import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.mnp.impl.data.model.PhoneNumberRequestApiModel
import kz.zalvafen.mnp.impl.data.source.remote.MnpNetworkDataSource
import kz.zalvafen.mnp.impl.domain.model.MnpCartRequestModel
import kz.zalvafen.mnp.impl.domain.repository.MnpRepository

internal class DefaultMnpRepository(
    private val mnpNetworkDataSource: MnpNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
) : MnpRepository {

    override suspend fun isPhoneNumberPortable(phoneNumber: String): Boolean {
        // checkCurrentOperator keeps its default of false here.
        val body = PhoneNumberRequestApiModel(phoneNumber)
        // A null data wrapper and a null portable flag both give false, so an unknown answer looks
        // the same as a refusal.
        return mnpNetworkDataSource
            .checkOperator(body)
            .data
            ?.isPortable
            ?: false
    }

    override suspend fun createMnpCart(
        sessionId: String,
        requestModel: MnpCartRequestModel,
    ): Int? {
        // Saved before the request, so the id stays stored even if the call throws.
        eshopLocalStorageRepository.saveSessionId(sessionId)
        // Returns the basket number as received, or null when the reply lacks it.
        return mnpNetworkDataSource
            .createMnpCart(sessionId = sessionId, mnpCartRequestDto = requestModel)
            .basket
    }
}
