/*
 * Retrofit interface for the recipient-side sharing endpoints. One GET reads the recipient page,
 * keyed by msisdn in the query string. Three POSTs send the recipient and donor msisdn as the body
 * and receive a shared result model.
 */
package kz.talrevia.sharing.impl.recipient.data.source

import kz.talrevia.sharing.impl.common.data.model.SharingResultApiModel
import kz.talrevia.sharing.impl.recipient.data.model.SharingDonorApiModelRequest
import kz.talrevia.sharing.impl.recipient.data.model.SharingRecipientApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SharingRecipientNetworkDataSource {

    /**
     * The msisdn is appended as a query parameter, as in recipient-page?msisdn=value.
     */
    @GET("v1/tariff/sharing-resources/recipient-page")
    suspend fun getRecipientPage(
        @Query("msisdn") msisdn: String
    ): SharingRecipientApiModel

    /**
     * Relative paths resolve against the Retrofit base URL, and the request object is serialized
     * by the configured converter.
     */
    @POST("v1/tariff/sharing-resources/delete-donor")
    suspend fun deleteDonor(
        @Body params: SharingDonorApiModelRequest
    ): SharingResultApiModel

    @POST("v1/tariff/sharing-resources/reject-invitation")
    suspend fun rejectInvitation(
        @Body params: SharingDonorApiModelRequest
    ): SharingResultApiModel

    @POST("v1/tariff/sharing-resources/accept-invitation")
    suspend fun acceptInvitation(
        @Body params: SharingDonorApiModelRequest
    ): SharingResultApiModel
}
