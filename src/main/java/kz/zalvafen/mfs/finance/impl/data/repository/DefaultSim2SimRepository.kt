/*
 * Implements Sim2SimRepository over Sim2SimNetworkDataSource, keyed by a transfer id. sendOtp
 * keeps only one field of the network response. confirmOtp packs the code and the transfer id into
 * a TransferOtpApiModel and turns the reply into SuccessData through the injected mapper.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.network.Sim2SimNetworkDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2SimRepository

internal class DefaultSim2SimRepository(
    private val sim2SimNetworkDataSource: Sim2SimNetworkDataSource,
    private val successDataApiModelMapper: SuccessDataApiModelMapper,
) : Sim2SimRepository {

    /**
     * Returns the sendAgainAvailableInSeconds value from the response's otp block and drops the
     * rest of the response.
     */
    override suspend fun sendOtp(transferId: Long) : Int {
        return sim2SimNetworkDataSource.sendOtp(transferId)
            .otp.sendAgainAvailableInSeconds
    }

    override suspend fun confirmOtp(transferId: Long, otp: String): SuccessData {
        val sms = TransferOtpApiModel(
            otp = otp,
            transferId = transferId
        )
        // Because of the ?. call, a null response hands null to the mapper, so what a missing
        // reply yields depends on SuccessDataApiModelMapper.
        return successDataApiModelMapper.map(sim2SimNetworkDataSource.confirmOtp(sms)?.data)
    }

}
