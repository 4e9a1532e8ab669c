/*
 * Holds the otpId returned when an OTP is sent, used for confirmation.
 */
package kz.zalvafen.change.esim.api.domain.model

data class AuthorizationData(val otpId: String)
