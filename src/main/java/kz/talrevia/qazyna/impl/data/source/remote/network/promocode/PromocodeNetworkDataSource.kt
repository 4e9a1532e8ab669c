/*
 * Declares Retrofit calls for the promocode flow: a GET loads the data for the entry screen, and a
 * POST sends the entered code in the request body and returns the activation result.
 */
package kz.talrevia.qazyna.impl.data.source.remote.network.promocode

import kz.talrevia.qazyna.impl.data.model.promocode.ActivatePromocodeApiModel
import kz.talrevia.qazyna.impl.data.model.promocode.EnterPromocodeApiModel
import kz.talrevia.qazyna.impl.data.model.promocode.PromocodeApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface PromocodeNetworkDataSource {

    @GET("/apigw/qaz-learn/v1/qazyna/samal")
    suspend fun getEnterPromocode(): DataApiModel<EnterPromocodeApiModel>

    @POST("/apigw/qaz-learn/v1/qazyna/samal/prize")
    suspend fun activatePromocode(
        @Body promocode: PromocodeApiModel
    ): DataApiModel<ActivatePromocodeApiModel>
}
