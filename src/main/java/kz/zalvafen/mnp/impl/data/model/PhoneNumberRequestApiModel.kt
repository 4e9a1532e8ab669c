/*
 * Gson request body with the msisdn; checkCurrentOperator is serialized as false unless set.
 */
package kz.zalvafen.mnp.impl.data.model

import com.google.gson.annotations.SerializedName

data class PhoneNumberRequestApiModel(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("checkCurrentOperator") val checkCurrentOperator: Boolean = false,
)
