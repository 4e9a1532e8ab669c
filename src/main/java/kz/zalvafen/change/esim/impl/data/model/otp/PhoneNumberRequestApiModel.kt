/*
 * Gson request body carrying a phone number; checkCurrentOperator is false unless the caller sets
 * it.
 */
package kz.zalvafen.change.esim.impl.data.model.otp

import com.google.gson.annotations.SerializedName

data class PhoneNumberRequestApiModel(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("checkCurrentOperator") val checkCurrentOperator: Boolean = false,
)
