/*
 * Declares the Retrofit endpoints for trust payments: reading balances, computing a commission,
 * and confirming a payment, each a suspend call returning a DataApiModel wrapper.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.model.CommissionApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.model.CommissionRequestApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.model.ConfirmPaymentRequestApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.model.PaymentResultApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.model.TrustPaymentApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface TrustPaymentNetworkDataSource {

    /**
     * The payload is nullable, so the balance data may be absent.
     */
    @GET("mfs/trust-payments/balances")
    suspend fun getPayment(): DataApiModel<TrustPaymentApiModel?>

    /**
     * Sends requestBody as the HTTP body; the commission may be null.
     */
    @POST("mfs/trust-payments/commissions")
    suspend fun calculateCommission(@Body requestBody: CommissionRequestApiModel): DataApiModel<CommissionApiModel?>

    /**
     * Posts to the v2 balances path, not the path getPayment reads, and its result type is
     * non-null.
     */
    @POST("mfs/trust-payments/v2/balances")
    suspend fun confirmTrustPayment(@Body requestBody: ConfirmPaymentRequestApiModel): DataApiModel<PaymentResultApiModel>
}
