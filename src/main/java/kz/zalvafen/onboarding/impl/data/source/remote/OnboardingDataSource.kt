/*
 * Declares the Retrofit endpoints for onboarding: one fetches onboarding content for a page code,
 * the other reports a closed onboarding. Both are suspend functions, so callers must run inside a
 * coroutine.
 */
package kz.zalvafen.onboarding.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.onboarding.impl.data.model.CloseOnboardingRequestBody
import kz.zalvafen.onboarding.impl.data.model.OnboardingApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface OnboardingDataSource {

    @GET("v1/tele2/onboarding/list")
    suspend fun getOnboarding(
        @Query("pageCode") pageCode: String
    ): DataApiModel<OnboardingApiModel>

    /**
     * Returns Unit, so any response body is discarded and only success or a thrown error reaches
     * the caller.
     */
    @POST("v1/tele2/onboarding/close")
    suspend fun closeOnboarding(@Body body: CloseOnboardingRequestBody)

}
