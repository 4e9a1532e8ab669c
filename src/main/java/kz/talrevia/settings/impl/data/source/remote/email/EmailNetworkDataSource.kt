/*
 * Retrofit endpoints for the notification email: loading screen content, sending a code for a new
 * address, confirming the code and setting the address, and removing the address. Each write call
 * takes its own request model as the JSON body. Only the content call comes wrapped in
 * DataApiModel. The others return their models directly, so callers unwrap each method
 * differently.
 */
package kz.talrevia.settings.impl.data.source.remote.email

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.settings.impl.data.model.email.changing.EmailChangingConfirmationRequestApiModel
import kz.talrevia.settings.impl.data.model.email.changing.EmailChangingRequestApiModel
import kz.talrevia.settings.impl.data.model.email.changing.EmailOtpContentApiModel
import kz.talrevia.settings.impl.data.model.email.content.NotificationEmailContentApiModel
import kz.talrevia.settings.impl.data.model.email.removal.EmailRemovalConfirmationRequestApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface EmailNetworkDataSource {

    /**
     * When pageType is null, Retrofit leaves the page query parameter out of the URL.
     */
    @GET("v1/talrevia-content/notification-email")
    suspend fun getNotificationEmailContent(
        @Query("page") pageType: String?,
    ): DataApiModel<NotificationEmailContentApiModel>

    @POST("v1/auth/change-notification-email/send-email")
    suspend fun changeNotificationEmail(
        @Body params: EmailChangingRequestApiModel
    ): EmailOtpContentApiModel

    @HTTP(
        method = "DELETE",
        path = "v1/user/profile/notification-email",
        hasBody = true
    )
    suspend fun removeNotificationEmail(
        @Body body: EmailRemovalConfirmationRequestApiModel
    ): MessageApiModel

    @POST("v1/auth/change-notification-email/confirm-code-and-set-email")
    suspend fun confirmChangeNotificationEmail(
        @Body params: EmailChangingConfirmationRequestApiModel
    ): MessageApiModel
}
