package kz.zalvafen.mfs.finance.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.amount.AmountRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.fee.FeeApiModel
import kz.zalvafen.mfs.finance.impl.data.model.otp.MfsOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardContextApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardOtpConfirmApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardTransferApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardVerificationApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API перевода Sim2Card
 */
internal interface Sim2CardNetworkDataSource {
    /**
     * Получить контекст перевода Sim2Card
     */
    @GET("mfs/transfer/sim2card/v2/context")
    suspend fun getTransferContext(): DataApiModel<Sim2CardContextApiModel>

    /**
     * Верифицировать клиента
     */
    @POST("mfs/transfer/sim2card/clientVerify")
    suspend fun verifyClient(): Response<DataApiModel<Sim2CardVerificationApiModel>>

    /**
     * Инициализирует перевод
     *
     * @param requestBody параметры запроса
     */
    @POST("mfs/transfer/sim2card/init")
    suspend fun calculateTransfer(
        @Body requestBody: AmountRequestApiModel
    ): Sim2CardTransferApiModel

    /**
     * Расчет комиссии
     *
     * @param requestBody параметры запроса
     */
    @POST("mfs/transfer/sim2card/fee-calculation")
    suspend fun calculateFee(
        @Body requestBody: AmountRequestApiModel
    ): FeeApiModel

    /**
     * Отправить код подтверждения
     */
    @GET("mfs/transfer/sim2card/{id}/otp")
    suspend fun sendOtp(@Path("id") transferId: Long): MfsOtpApiModel

    /**
     * Проверка кода подтверждения
     *
     * @param requestBody параметры запроса
     */
    @POST("mfs/transfer/sim2card/v2/confirmation")
    suspend fun confirmOtp(
        @Body requestBody: TransferOtpApiModel
    ): Response<Sim2CardOtpConfirmApiModel>
}
