package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Модель для передачи данных в запрос установки пароля
 * @param msisdn телефонный номер пользователя
 * @param password пароль для входа в сервисы оператора
 * @param email email пользователя
 * @param otpId id отп-кода
 */
data class SetPasswordRequestApiModel(
    @SerializedName(KEY_PASSWORD) val password: String,
    @SerializedName(KEY_OTP_ID) val otpId: String,
    @SerializedName(KEY_EMAIL) val email: String,
    @SerializedName(KEY_MSISDN) val msisdn: String,
)

/**
 * Gson matches properties by these keys, not by position, so reordering the constructor parameters
 * keeps the same body keys.
 */
private const val KEY_EMAIL = "email"
private const val KEY_MSISDN = "msisdn"
private const val KEY_PASSWORD = "password"
private const val KEY_OTP_ID = "otpId"
