/*
 * Declares recipient-side sharing endpoints for accepting or rejecting a donor's invitation,
 * removing a donor and loading the recipient page, each keyed by the donor's number where one is
 * needed. Unlike the other data sources here, it is public.
 */
package kz.zalvafen.fmc.sharing.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.SharingResultApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingRecipientApiModel
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SharingRecipientNetworkDataSource {

    /**
     * acceptInvitation and rejectInvitation share this invitation path, differing only in POST
     * versus DELETE.
     */
    @POST("{version}/{operator}/sharing-resources/recipient/invitation/{donorMsisdn}")
    suspend fun acceptInvitation(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("donorMsisdn") donorMsisdn: String
    ): DataApiModel<SharingResultApiModel>

    @DELETE("{version}/{operator}/sharing-resources/recipient/donor/{donorMsisdn}")
    suspend fun deleteDonor(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("donorMsisdn") donorMsisdn: String
    ): DataApiModel<SharingResultApiModel>

    /**
     * The version is fixed at v3, so only the operator is passed.
     */
    @GET("v3/{operator}/sharing-resources/recipient/page")
    suspend fun getRecipientPage(
        @Path("operator") operator: String
    ): DataApiModel<SharingRecipientApiModel>

    @DELETE("{version}/{operator}/sharing-resources/recipient/invitation/{donorMsisdn}")
    suspend fun rejectInvitation(
        @Path("version") version: String,
        @Path("operator") operator: String,
        @Path("donorMsisdn") donorMsisdn: String
    ): DataApiModel<SharingResultApiModel>
}
