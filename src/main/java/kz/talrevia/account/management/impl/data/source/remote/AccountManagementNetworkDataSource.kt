/*
 * Declares Retrofit endpoints for numbers in a multi-user setup: listing the numbers the user
 * manages and the numbers attached to them, adding a number, renaming one and deleting one. Each
 * method is a suspend call. Its request body is serialized from the given request model, and its
 * response is decoded into the declared API model. Adding a number is split across three
 * endpoints: set-name, send-otp and confirm-otp-and-attach. Callers must sequence these calls,
 * because nothing here ties them together.
 */
package kz.talrevia.account.management.impl.data.source.remote

import kz.talrevia.account.management.impl.data.model.AddPhoneNumberConfirmOtpApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberConfirmOtpRequestApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberSendOtpApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberSendOtpRequestApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberSetNameRequestApiModel
import kz.talrevia.account.management.impl.data.model.DeleteManageOrLinkedNumberRequestApiModel
import kz.talrevia.account.management.impl.data.model.LinkedNumbersAccountApiModel
import kz.talrevia.account.management.impl.data.model.ManagedNumbersAccountApiModel
import kz.talrevia.account.management.impl.data.model.RenameManageOrLinkedNumberRequestApiModel
import kz.talrevia.core.api.model.MessageApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountManagementNetworkDataSource {

    @GET("v1/user/multiuser/manager")
    suspend fun getUsersManagedNumbers(): List<ManagedNumbersAccountApiModel>

    /**
     * Same path as AttachedAccountsNetworkDataSource.getAttachedAccounts, but the response is
     * decoded into a different model.
     */
    @GET("v1/user/multiuser/attached")
    suspend fun getUsersAttachedNumbers(): List<LinkedNumbersAccountApiModel>

    @POST("v1/user/multiuser/set-name")
    suspend fun addNumberSetName(
        @Body body: AddPhoneNumberSetNameRequestApiModel
    ): MessageApiModel

    @POST("v1/user/multiuser/send-otp")
    suspend fun addNumberSendOtp(
        @Body body: AddPhoneNumberSendOtpRequestApiModel
    ): AddPhoneNumberSendOtpApiModel

    /**
     * Takes the code delivered through send-otp and attaches the number in the same request.
     */
    @POST("v1/user/multiuser/confirm-otp-and-attach")
    suspend fun addNumberConfirmOtp(
        @Body body: AddPhoneNumberConfirmOtpRequestApiModel
    ): AddPhoneNumberConfirmOtpApiModel

    /**
     * Delete and rename both use POST with a body, and each uses one request model for managed and
     * linked numbers alike.
     */
    @POST("v1/user/multiuser/delete")
    suspend fun deleteLinkedOrManagedNumber(
        @Body body: DeleteManageOrLinkedNumberRequestApiModel
    ): MessageApiModel

    @POST("v1/user/multiuser/rename")
    suspend fun renameLinkedOrManagedNumber(
        @Body body: RenameManageOrLinkedNumberRequestApiModel
    ): MessageApiModel
}
