package kz.zalvafen.change.esim.impl.data.repository

import java.util.UUID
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
    override suspend fun getEsimOrderStatus(phoneNumber: String): EsimOrder =
        networkDataSource
            .getEsimOrderStatus(phoneNumber)
            .let(esimOrderApiModelMapper::map)

    override suspend fun createEsimOrder(phoneNumber: String) {
        // Each call makes fresh random orderNumber and agentTransactionNo values, so a repeated
        // call is sent as a new order. The OTP sent is the last one stored by confirmOtp.
        networkDataSource.createEsimOrder(
            esimOrderRequestModel = EsimOrderRequestModel(
                orderNumber = UUID.randomUUID().toString(),
                agentTransactionNo = UUID.randomUUID().toString(),
                phoneNumber = phoneNumber,
                otpCode = eshopLocalStorageRepository.getLastOtpCode()
            )
        )
    }
}
