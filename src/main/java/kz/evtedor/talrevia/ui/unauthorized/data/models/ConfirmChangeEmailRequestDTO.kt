/*
 * Gson writes phone as msisdn and newEmail as email; password keeps its name.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

data class ConfirmChangeEmailRequestDTO(
    @SerializedName("msisdn") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("email") val newEmail: String
)
