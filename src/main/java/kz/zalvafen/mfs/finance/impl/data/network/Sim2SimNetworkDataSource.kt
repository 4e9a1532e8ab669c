/*
 * Handles the one-time code step of a SIM-to-SIM transfer: a GET requests a code for a numeric
 * transfer id, and a POST sends the code back for confirmation.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.otp.MfsOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferOtpApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Sim2SimNetworkDataSource {

    /**
     * Returns the bare MfsOtpApiModel rather than DataApiModel, unlike confirmOtp.
     */
    @GET("v1/transfer-sim2sim/{id}/otp")
    suspend fun sendOtp(
        @Path("id") transferId: Long
    ): MfsOtpApiModel

    @POST("mfs/transfer/sim2sim/v2/confirmation")
    suspend fun confirmOtp(
        @Body requestBody: TransferOtpApiModel
    ): DataApiModel<SuccessDataApiModel>
}
