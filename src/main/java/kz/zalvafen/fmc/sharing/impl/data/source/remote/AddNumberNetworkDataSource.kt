/*
 * Declares Retrofit endpoints for the add-number flow: posting a donor invitation for a recipient
 * number, loading the add-number page data and checking a SIM's status. Each call suspends and
 * yields the reply wrapped in DataApiModel.
 */
package kz.zalvafen.fmc.sharing.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientEditNameMessageApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.number.addition.AddNumberRequest
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.NumberDetailsApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.SimStatusApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AddNumberNetworkDataSource {

    /**
     * The API version is fixed at v3 here, while sendInvitation in SharingDonorNetworkDataSource
     * posts to the same invitation path with a caller-chosen version and a required name body.
     */
    @POST("v3/{operator}/sharing-resources/donor/invitation/{recipientMsisdn}")
    suspend fun addNumber(
        @Path("operator") operator: String,
        @Path("recipientMsisdn") recipientMsisdn: String,
        @Body body: AddNumberRequest? = null
    ): DataApiModel<RecipientEditNameMessageApiModel>

    @GET("{version}/{operator}/sharing-resources/donor/pages/add-number")
    suspend fun getAddNumberPage(
        @Path("version") version: String,
        @Path("operator") operator: String
    ): DataApiModel<NumberDetailsApiModel>

    @GET("v1/{operator}/sharing-resources/sim/status")
    suspend fun getSimStatus(
        @Path("operator") operator: String,
        @Query("msisdn") msisdn: String,
        @Query("deviceType") deviceType: String
    ): DataApiModel<SimStatusApiModel>
}
