/*
 * Holds the phone number, grant type, OTP code and otpId as non-null strings. Gson writes them
 * into the request body under the file-private keys below.
 */
package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Модель для передачи данных в запрос авторизации по отп-коду
 */
data class AuthOtpRequestApiModel(
    @SerializedName(KEY_MSISDN) val msisdn: String,
    @SerializedName(KEY_GRANT_TYPE) val grantType: String,
    @SerializedName(KEY_OTP) val otp: String,
    @SerializedName(KEY_OTP_ID) val otpId: String
)

private const val KEY_MSISDN = "msisdn"
private const val KEY_GRANT_TYPE = "grant_type"
private const val KEY_OTP = "otp"
private const val KEY_OTP_ID = "otpId"
