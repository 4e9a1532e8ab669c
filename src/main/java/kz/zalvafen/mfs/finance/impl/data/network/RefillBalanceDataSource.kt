/*
 * Drives a balance top-up through the server: create it, read it back by id, request a one-time
 * code, then confirm it with a form. Every call except the first POST is keyed by the
 * replenishment id in the path, and every response is wrapped in DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.balance.RefillBalanceApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.balance.RefillBalanceApiModelRequest
import kz.zalvafen.mfs.finance.impl.data.model.refill.balance.RefillBalanceConfirmPaymentApiModelRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface RefillBalanceDataSource {

    @POST("mfs-transfers/v2/replenishments")
    suspend fun initPayment(
        @Body form: RefillBalanceApiModelRequest
    ): DataApiModel<SuccessDataApiModel>

    @GET("mfs-transfers/v2/replenishments/{replenishmentId}")
    suspend fun getPayment(
        @Path("replenishmentId") replenishmentId: String
    ): DataApiModel<SuccessDataApiModel>

    /**
     * This is the only route here without the v2 segment, and the only one that returns
     * RefillBalanceApiModel rather than SuccessDataApiModel.
     */
    @POST("mfs-transfers/replenishments/{replenishmentId}/send-otp")
    suspend fun getOtp(
        @Path("replenishmentId") paymentId: String
    ): DataApiModel<RefillBalanceApiModel>

    @POST("mfs-transfers/v2/replenishments/{replenishmentId}/confirm")
    suspend fun confirmPayment(
        @Path("replenishmentId") paymentId: String,
        @Body form: RefillBalanceConfirmPaymentApiModelRequest
    ): DataApiModel<SuccessDataApiModel>
}
