/*
 * Declares the Retrofit contract for sharing tariff resources between donors and recipients. The
 * two page fetches take an msisdn query. Every invitation or removal call posts a
 * SharingRequestDto and decodes a MessageApiModel, so the path alone selects the action. No method
 * returns Response, so HTTP errors arrive as exceptions.
 */
package kz.evtedor.talrevia.network

import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingDonorApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SharingServiceApi {
     @GET("v1/tariff/sharing-resources/donor-page")
     suspend fun fetchDonorPage(@Query("msisdn") msisdn: String): SharingDonorApiModel

     @GET("v1/tariff/sharing-resources/recipient-page")
     suspend fun fetchRecipientPage(@Query("msisdn") msisdn: String): SharingRecipientApiModel

     /**
      * The converter must turn the whole reply into a Boolean, so there is no wrapper object. A
      * reply it cannot parse throws instead of returning false.
      */
     @GET("v1/tariff/sharing-resources/has-donors-invites")
     suspend fun hasDonorsInvites(): Boolean

     /**
      * Send and withdraw act on an invitation from one side, while reject and accept answer it
      * from the other. All four share the same request body type.
      */
     @POST("v1/tariff/sharing-resources/send-invitation")
     suspend fun sendInvitation(@Body params: SharingRequestDto): MessageApiModel

     @POST("v1/tariff/sharing-resources/withdraw-invitation")
     suspend fun withdrawInvitation(@Body params: SharingRequestDto): MessageApiModel

     @POST("v1/tariff/sharing-resources/reject-invitation")
     suspend fun rejectInvitation(@Body params: SharingRequestDto): MessageApiModel

     @POST("v1/tariff/sharing-resources/accept-invitation")
     suspend fun sharingAccept(@Body params: SharingRequestDto): MessageApiModel

     @POST("v1/tariff/sharing-resources/delete-recipient")
     suspend fun deleteRecipient(@Body params: SharingRequestDto): MessageApiModel

     @POST("v1/tariff/sharing-resources/delete-donor")
     suspend fun deleteDonor(@Body params: SharingRequestDto): MessageApiModel
}
