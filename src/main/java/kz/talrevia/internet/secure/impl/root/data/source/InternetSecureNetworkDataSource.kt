/*
 * Retrofit suspend declarations for the safe-internet backend, each returning its payload wrapped
 * in DataApiModel.
 */
package kz.talrevia.internet.secure.impl.root.data.source

import kz.talrevia.internet.secure.impl.root.data.model.InternetSecureDetailsApiModel
import kz.talrevia.internet.secure.impl.root.data.model.InternetSecureResultApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InternetSecureNetworkDataSource {

    /**
     * Sends the subscriber number as the msisdn query parameter.
     */
    @GET("v1/safe-internet/details")
    suspend fun getDetails(@Query("msisdn") msisdn: String): DataApiModel<InternetSecureDetailsApiModel>

    /**
     * Plug and unplug send the bare number as the request body instead of a query.
     */
    @POST("v1/safe-internet/plug")
    suspend fun activateSubscription(@Body msisdn: String): DataApiModel<InternetSecureResultApiModel>

    @POST("v1/safe-internet/unplug")
    suspend fun suspendSubscription(@Body msisdn: String): DataApiModel<InternetSecureResultApiModel>
}
