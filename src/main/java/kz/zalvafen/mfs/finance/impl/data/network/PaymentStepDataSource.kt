/*
 * Fetches one page of a multi-step payment form for a service and account, addressed by an integer
 * page number.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.multistep.PaymentStepPageApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentStepDataSource {

    /**
     * Retrofit leaves out a query parameter whose value is null, so pumpId and fuelId can be
     * passed as null when they are not needed.
     */
    @GET("mfs/contents/v1/payments/services/{code}/accounts/{account}/steps/{pageId}")
    suspend fun getStepPage(
        @Path("code") serviceCode: String,
        @Path("account") account: String,
        @Path("pageId") pageId: Int,
        @Query("pumpId") pumpId: String?,
        @Query("fuelId") fuelId: String?,
    ): DataApiModel<PaymentStepPageApiModel>
}
