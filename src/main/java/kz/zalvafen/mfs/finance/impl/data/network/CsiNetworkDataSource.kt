/*
 * Retrofit declaration that fetches a feedback form from the tele2-csi service, passing action as
 * a query parameter and unwrapping nothing from DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.csi.CsiFormApiModel

import retrofit2.http.GET
import retrofit2.http.Query

interface CsiNetworkDataSource {

    @GET("tele2-csi/v1/feedback-form")
    suspend fun getFeedback(
        @Query("action") action: String,
    ): DataApiModel<CsiFormApiModel>
}
