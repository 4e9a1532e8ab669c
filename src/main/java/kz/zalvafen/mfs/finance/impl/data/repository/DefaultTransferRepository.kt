/*
 * Runs two server calculations for a phone transfer described by a TransferForm. Both pass
 * straight through to PhoneTransferDataSource and keep no state. calculateFee maps both its
 * request and its response with the injected mappers. calculateTransfer builds its request inline
 * and reduces the reply to a single id.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone.FeeApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone.FeeRequestMapper
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferCalculationRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.network.PhoneTransferDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FeeCalculationData
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TransferForm
import kz.zalvafen.mfs.finance.impl.domain.repository.TransferRepository

internal class DefaultTransferRepository(
    private val dataSource: PhoneTransferDataSource,
    private val feeRequestMapper: FeeRequestMapper,
    private val feeApiMapper: FeeApiMapper,
) : TransferRepository {

    /**
     * The form is mapped to an API request, sent, and the response is mapped back, so any change
     * to the fee fields must be made in both mappers.
     */
    override suspend fun calculateFee(transferForm: TransferForm): FeeCalculationData {
        val requestModel = feeRequestMapper.map(transferForm)
        val responseModel = dataSource.calculateFee(requestModel)
        return feeApiMapper.map(responseModel)
    }

    /**
     * Only the form's sum and toPhone are sent, and the response is reduced to its transfer id, so
     * any other fields it carries are discarded here.
     */
    override suspend fun calculateTransfer(transferForm: TransferForm): Int {
        val request = TransferCalculationRequestApiModel(
            amount = transferForm.sum,
            recipientPhoneNum = transferForm.toPhone,
        )
        val response = dataSource.calculateTransferData(request)
        return response.transfer.id
    }
}
