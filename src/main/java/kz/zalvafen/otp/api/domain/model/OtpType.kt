/*
 * Lists the two OTP kinds, Auth and Recovery.
 */
package kz.zalvafen.otp.api.domain.model

enum class OtpType {
    Auth,
    Recovery,
}
