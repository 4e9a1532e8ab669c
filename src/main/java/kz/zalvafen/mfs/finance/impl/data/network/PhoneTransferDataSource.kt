/*
 * Posts phone-to-phone transfer requests: one call computes transfer data from a calculation
 * request, and another computes the fee. Both return their bare response models, without the
 * DataApiModel wrapper, so an HTTP error status is thrown as an exception.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.mfs.finance.impl.data.model.fee.FeeRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.fee.FeeResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferCalculationRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferCalculationResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneTransferDataSource {

    @POST("v1/transfer-sim2sim/init")
    suspend fun calculateTransferData(
        @Body calculationRequestApiModel: TransferCalculationRequestApiModel,
    ): TransferCalculationResponse

    @POST("v1/transfer-sim2sim/fee-calculation")
    suspend fun calculateFee(
        @Body feeRequestApiModel: FeeRequestApiModel,
    ): FeeResponseApiModel
}
