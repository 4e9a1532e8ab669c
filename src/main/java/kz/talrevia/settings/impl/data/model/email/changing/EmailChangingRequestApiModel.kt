/*
 * Gson request body carrying an msisdn and an email, both non-null strings.
 */
package kz.talrevia.settings.impl.data.model.email.changing

import com.google.gson.annotations.SerializedName

data class EmailChangingRequestApiModel(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("email") val email: String
)
