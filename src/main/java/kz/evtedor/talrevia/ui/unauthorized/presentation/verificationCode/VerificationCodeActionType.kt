/*
 * Enumerates four action kinds, one constant each, with no attached data.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode

enum class VerificationCodeActionType {
    ENTER_PASSWORD,
    ADD_PHONE_NUMBER,
    CHANGE_AUTH_EMAIL,
    CHANGE_NOTIFICATION_EMAIL,
}
