/*
 * Declares donor-side sharing endpoints for cancelling an invitation, removing a recipient,
 * checking the client's status, loading the donor main page and a recipient's rename page,
 * renaming a recipient and sending an invitation. Every call takes version and operator as path
 * segments and suspends, returning a DataApiModel. With Retrofit, a non-2xx reply surfaces as an
 * HttpException. The invitation, removal and rename-page calls address the recipient by number,
 * while saveRecipientName addresses it by id.
 */
package kz.zalvafen.fmc.sharing.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.CancelInvitationApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.SharingResultApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ClientStatusApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SharingDonorApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SharingRecipientInvitationResultApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientEditNameMessageApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientEditNamePageApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientNameApiModelRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SharingDonorNetworkDataSource {

    /**
     * Shares its URL with sendInvitation, so only the HTTP method tells cancelling from sending.
     */
    @DELETE("{version}/{operator}/sharing-resources/donor/invitation/{recipientMsisdn}")
    suspend fun cancelInvitation(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("recipientMsisdn") recipientMsisdn: String,
    ): DataApiModel<CancelInvitationApiModel>

    /**
     * Differs from cancelInvitation only in having the recipient path segment in place of
     * invitation.
     */
    @DELETE("{version}/{operator}/sharing-resources/donor/recipient/{recipientMsisdn}")
    suspend fun deleteRecipient(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("recipientMsisdn") recipientMsisdn: String
    ): DataApiModel<SharingResultApiModel>

    @GET("{version}/{operator}/sharing-resources/check-status")
    suspend fun getClientStatus(
        @Path("version") version: String,
        @Path("operator") operator: String
    ): DataApiModel<ClientStatusApiModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths of the other calls.
     */
    @GET("/apigw/{version}/{operator}/sharing-resources/donor/pages/main")
    suspend fun getDonorPage(
        @Path("version") version: String,
        @Path("operator") operator: String
    ): DataApiModel<SharingDonorApiModel>

    @GET("{version}/{operator}/sharing-resources/donor/recipient/{recipientMsisdn}/rename-page")
    suspend fun getRecipientEditNamePage(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("recipientMsisdn") recipientMsisdn: String
    ): DataApiModel<RecipientEditNamePageApiModel>

    /**
     * Keyed by recipientId rather than by the number used to load the rename page.
     */
    @PATCH("{version}/{operator}/sharing-resources/donor/recipient/{recipientId}")
    suspend fun saveRecipientName(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("recipientId") recipientId: String,
        @Body name: RecipientNameApiModelRequest,
    ): DataApiModel<RecipientEditNameMessageApiModel>

    @POST("{version}/{operator}/sharing-resources/donor/invitation/{recipientMsisdn}")
    suspend fun sendInvitation(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("recipientMsisdn") recipientMsisdn: String,
        @Body name: RecipientNameApiModelRequest
    ): DataApiModel<SharingRecipientInvitationResultApiModel>
}
