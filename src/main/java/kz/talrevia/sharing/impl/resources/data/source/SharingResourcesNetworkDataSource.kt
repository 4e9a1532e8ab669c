/*
 * Declares a Retrofit GET to the sharing-data profile endpoint that passes the msisdn as a query
 * parameter and returns the payload inside a DataApiModel wrapper.
 */
package kz.talrevia.sharing.impl.resources.data.source

import kz.talrevia.sharing.impl.resources.data.model.RecipientResourcesInfoApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface SharingResourcesNetworkDataSource {

    @GET("v2/profile/sharing-data")
    suspend fun getRecipientResources(
        @Query(value = "msisdn")
        msisdn: String,
    ): DataApiModel<RecipientResourcesInfoApiModel>

}
