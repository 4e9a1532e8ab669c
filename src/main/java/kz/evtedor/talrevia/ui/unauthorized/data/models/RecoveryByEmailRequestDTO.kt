/*
 * A single e-mail field, which Gson writes under the key email.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

data class RecoveryByEmailRequestDTO(
    @SerializedName("email") val email: String
)
