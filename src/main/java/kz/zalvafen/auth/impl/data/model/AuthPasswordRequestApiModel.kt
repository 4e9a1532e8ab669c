/*
 * Holds username, password and grant type as non-null strings, serialized by Gson. Its
 * file-private KEY_GRANT_TYPE coexists with the identically named constant in the OTP model.
 */
package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Модель для передачи данных в запрос авторизации по паролю
 */
data class AuthPasswordRequestApiModel(
    @SerializedName(KEY_USERNAME) val username: String,
    @SerializedName(KEY_PASSWORD) val password: String,
    @SerializedName(KEY_GRANT_TYPE) val grantType: String,
)

private const val KEY_USERNAME = "username"
private const val KEY_PASSWORD = "password"
private const val KEY_GRANT_TYPE = "grant_type"
