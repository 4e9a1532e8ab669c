/*
 * Carries msisdn with the old and new passwords, serialized by Gson under the camelCase keys
 * passwordOld and passwordNew.
 */
package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Модель для передачи данных в запрос смены пароля
 */
data class ChangePasswordRequestApiModel(
    @SerializedName(KEY_MSISDN) val msisdn: String,
    @SerializedName(KEY_PASSWORD_OLD) val passwordOld: String,
    @SerializedName(KEY_PASSWORD_NEW) val passwordNew: String
)

private const val KEY_MSISDN = "msisdn"
private const val KEY_PASSWORD_OLD = "passwordOld"
private const val KEY_PASSWORD_NEW = "passwordNew"
