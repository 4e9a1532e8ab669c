/*
 * Handles the notification email: requesting an address change, confirming it with an OTP,
 * removing the address, and loading the email page content. Each network request carries the
 * MSISDN, which is read from the session repository at call time. Page content is kept in a state
 * flow, so later unforced reads reuse the last loaded value without a network call.
 */
package kz.talrevia.settings.impl.data.repository.email

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet

import kz.talrevia.settings.impl.data.mapper.email.changing.EmailOtpContentApiModelMapper
import kz.talrevia.settings.impl.data.mapper.email.content.NotificationEmailContentApiModelMapper
import kz.talrevia.settings.impl.data.model.email.changing.EmailChangingConfirmationRequestApiModel
import kz.talrevia.settings.impl.data.model.email.changing.EmailChangingRequestApiModel
import kz.talrevia.settings.impl.data.model.email.removal.EmailRemovalConfirmationRequestApiModel
import kz.talrevia.settings.impl.data.source.remote.email.EmailNetworkDataSource
import kz.talrevia.settings.impl.domain.model.email.changing.EmailOtpContent
import kz.talrevia.settings.impl.domain.model.email.content.NotificationEmailContent
import kz.talrevia.settings.impl.domain.repository.email.EmailRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

private const val CHANGE_EMAIL_PAGE_TYPE = "CHANGE_EMAIL"

public class DefaultEmailRepository(
    private val emailNetworkDataSource: EmailNetworkDataSource,
    private val emailOtpContentApiModelMapper: EmailOtpContentApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val notificationEmailContentApiModelMapper: NotificationEmailContentApiModelMapper
) : EmailRepository {

    /**
     * Starts as null, so an unforced read before any forced load returns null.
     */
    private val cachedNotificationEmailContent: MutableStateFlow<NotificationEmailContent?> = MutableStateFlow(null)

    override suspend fun changeEmail(email: String): EmailOtpContent = EmailChangingRequestApiModel(
        msisdn = userSessionRepository.getMsisdnNumber(),
        email = email
    ).let { emailChangingRequestApiModel ->
        emailNetworkDataSource.changeNotificationEmail(emailChangingRequestApiModel)
    }.let(emailOtpContentApiModelMapper::map)

    /**
     * A null message in the confirmation response comes back as an empty string rather than null.
     */
    override suspend fun verifyPin(otpValue: String, otpId: String): String =
        emailNetworkDataSource.confirmChangeNotificationEmail(
            EmailChangingConfirmationRequestApiModel(
                msisdn = userSessionRepository.getMsisdnNumber(),
                otp = otpValue,
                otpId = otpId
            )
        ).message.orEmpty()

    override suspend fun removeNotificationEmail(): String {
        val msisdnNumber = userSessionRepository.getMsisdnNumber()
        val emailRemovalConfirmationRequestApiModel = EmailRemovalConfirmationRequestApiModel(
            msisdn = msisdnNumber
        )
        // As with confirmation, a missing message becomes an empty string.
        return emailNetworkDataSource.removeNotificationEmail(
            emailRemovalConfirmationRequestApiModel
        ).message.orEmpty()
    }

    // Returns the cached content, or reloads and caches it when forced.
    override suspend fun getEmailContent(force: Boolean, isEditStep: Boolean): NotificationEmailContent? =
        cachedNotificationEmailContent.updateAndGet { content ->
            if (force) {
                // The page type is sent only when isEditStep is true and is null otherwise.
                // Because updateAndGet is inline, this suspend call can run in its lambda. The
                // lambda runs again if another writer changes the flow first, and the mapped
                // result becomes the cached value.
                emailNetworkDataSource
                    .getNotificationEmailContent(
                        pageType = CHANGE_EMAIL_PAGE_TYPE.takeIf { isEditStep }
                    )
                    .let(notificationEmailContentApiModelMapper::map)
            } else {
                // Unforced reads keep the cached value unchanged, which stays null until a forced
                // load has succeeded.
                content
            }
        }
}
