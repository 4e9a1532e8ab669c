/*
 * Handles QR payments: checking zones for a scanned code, decoding a QR pay link, then confirming
 * the payment. The first two return retrofit Response objects, while confirmation returns
 * DataApiModel, so errors arrive in two different ways.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrApiResponseWrapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrConfirmApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrLinkDecryptApiRequest
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrCheckZonesRequestForm
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface QrDataSource {
    /**
     * Returning Response means an HTTP error status does not throw; callers must check
     * isSuccessful and handle a body that may be null.
     */
    @POST("mfs/payment-qr/check")
    suspend fun checkQrPaymentZones(
        @Body form: QrCheckZonesRequestForm,
    ): Response<QrApiResponseWrapper>

    @POST("mfs/payment-qr/info")
    suspend fun decryptQrPayLink(
        @Body qrPayLink: QrLinkDecryptApiRequest,
    ): Response<QrApiResponseWrapper>

    @POST("mfs/payment-qr/v2/pay")
    suspend fun confirmQrPayment(
        @Body qrConfirmApiRequest: QrConfirmApiRequest,
    ): DataApiModel<SuccessDataApiModel>
}
