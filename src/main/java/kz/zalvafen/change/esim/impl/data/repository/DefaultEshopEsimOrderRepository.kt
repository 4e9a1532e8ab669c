/*
 * Connects eshop eSIM order operations to the network source. getEsimOrderStatus maps the remote
 * status for a phone number into a domain EsimOrder. createEsimOrder posts a new order whose
 * session, user and OTP values come from local storage rather than from parameters, so it depends
 * on earlier login steps having stored them.
 */
package kz.zalvafen.change.esim.impl.data.repository

import kz.zalvafen.change.esim.impl.data.mapper.EsimOrderApiModelMapper
import kz.zalvafen.change.esim.impl.data.model.EsimOrderRequestModel
import kz.zalvafen.change.esim.impl.data.source.remote.EshopEsimNetworkDataSource
import kz.zalvafen.change.esim.impl.domain.model.EsimOrder
import kz.zalvafen.change.esim.impl.domain.repository.EshopEsimOrderRepository
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

class DefaultEshopEsimOrderRepository(
    private val networkDataSource: EshopEsimNetworkDataSource,
    private val esimOrderApiModelMapper: EsimOrderApiModelMapper,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
): EshopEsimOrderRepository {
    /**
     * Network errors are not caught here and reach the caller unchanged.
     */
    override suspend fun getEsimOrderStatus(phoneNumber: String): EsimOrder =
        networkDataSource
            .getEsimOrderStatus(phoneNumber)
            .let(esimOrderApiModelMapper::map)

    override suspend fun createEsimOrder(phoneNumber: String) {
        // The session and user come from the stored eshop session. The OTP sent is the last one
        // stored by confirmOtp.
        networkDataSource.createEsimOrder(
            esimOrderRequestModel = EsimOrderRequestModel(
                sessionId = eshopLocalStorageRepository.getSessionId().orEmpty(),
                userId = eshopLocalStorageRepository.getUserId().orEmpty(),
                msisdn = phoneNumber,
                otp = eshopLocalStorageRepository.getLastOtpCode()
            )
        )
    }
}
