/*
 * Two kinds of OTP flow: signing in and recovery.
 */
package kz.talrevia.auth.api.otp.presentation

enum class OtpType {
    Auth,
    Recovery
}
