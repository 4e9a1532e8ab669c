/*
 * Declares notification email operations: loading content, removing it, and a change flow where
 * changeEmail returns OTP content and verifyPin submits the code with its id.
 */
package kz.talrevia.settings.impl.domain.repository.email

import kz.talrevia.settings.impl.domain.model.email.changing.EmailOtpContent
import kz.talrevia.settings.impl.domain.model.email.content.NotificationEmailContent

interface EmailRepository {
    /**
     * Both flags default to false, and the result may be null.
     */
    suspend fun getEmailContent(force: Boolean = false, isEditStep: Boolean = false): NotificationEmailContent?
    suspend fun removeNotificationEmail(): String
    suspend fun changeEmail(email: String): EmailOtpContent
    suspend fun verifyPin(otpValue: String, otpId: String): String
}
