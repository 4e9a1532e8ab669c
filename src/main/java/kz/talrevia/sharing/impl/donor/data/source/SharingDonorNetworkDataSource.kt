/*
 * Declares a Retrofit service for donor sharing: one GET that passes the donor number as a query
 * parameter, and three POSTs that send a SharingRecipientApiModelRequest body and return a
 * SharingResultApiModel. The paths are relative and are resolved against the Retrofit base URL.
 */
package kz.talrevia.sharing.impl.donor.data.source

import kz.talrevia.sharing.impl.common.data.model.SharingResultApiModel
import kz.talrevia.sharing.impl.donor.data.model.SharingDonorApiModel
import kz.talrevia.sharing.impl.donor.data.model.SharingRecipientApiModelRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SharingDonorNetworkDataSource {

    @GET("v1/tariff/sharing-resources/donor-page")
    suspend fun getDonorPage(
        @Query("msisdn") msisdn: String
    ): SharingDonorApiModel

    /**
     * Because these are suspend functions that return the body type directly, a non-success HTTP
     * status throws an exception instead of returning a model.
     */
    @POST("v1/tariff/sharing-resources/delete-recipient")
    suspend fun deleteRecipient(
        @Body params: SharingRecipientApiModelRequest
    ): SharingResultApiModel

    @POST("v1/tariff/sharing-resources/send-invitation")
    suspend fun sendInvitation(
        @Body params: SharingRecipientApiModelRequest
    ): SharingResultApiModel

    @POST("v1/tariff/sharing-resources/withdraw-invitation")
    suspend fun withdrawInvitation(
        @Body params: SharingRecipientApiModelRequest
    ): SharingResultApiModel

}
