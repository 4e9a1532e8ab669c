/*
 * Declares the referral endpoints as a Retrofit interface, and Retrofit generates its
 * implementation. Every call suspends and returns the response body wrapped in DataApiModel.
 */
package kz.talrevia.referral.program.impl.data.source

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.referral.program.impl.data.model.ReferralProgramApiModel
import kz.talrevia.referral.program.impl.data.model.ReferralProgramCheckPhoneNumberRequest
import kz.talrevia.referral.program.impl.data.model.ReferralProgramInviteApiModel
import kz.talrevia.referral.program.impl.data.model.ReferralProgramSendInviteRequest
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface ReferralProgramNetworkDataSource {

    @GET("v2/talrevia/referral/content")
    suspend fun getDetails(): DataApiModel<ReferralProgramApiModel>

    /**
     * Both POST calls send their request model as the body, serialized by the Retrofit converter.
     * The check call returns a message, while the invite call returns invite details.
     */
    @POST("v2/talrevia/referral/check")
    suspend fun checkPhoneNumber(
        @Body body: ReferralProgramCheckPhoneNumberRequest
    ): DataApiModel<MessageApiModel>

    @POST("v2/talrevia/referral/invite")
    suspend fun sendPhoneNumber(
        @Body body: ReferralProgramSendInviteRequest
    ): DataApiModel<ReferralProgramInviteApiModel>
}
