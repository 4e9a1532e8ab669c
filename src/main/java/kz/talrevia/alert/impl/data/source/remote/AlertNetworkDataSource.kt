/*
 * Retrofit GET endpoint for alert content that sends the page code as the pageCode query parameter
 * and returns the raw Response for the caller to unwrap.
 */
package kz.talrevia.alert.impl.data.source.remote

import kz.talrevia.alert.impl.data.model.AlertApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface AlertNetworkDataSource {

    @GET("v1/talrevia-content/alert")
    suspend fun getAlertContent(
        @Query("pageCode") pageCode: String,
    ): Response<DataApiModel<AlertApiModel>>
}
