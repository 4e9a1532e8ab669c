/*
 * Gson request body carrying an msisdn, with checkCurrentOperator set to false when a caller
 * leaves it out.
 */
package kz.zalvafen.eshop.data.model.authorization

import com.google.gson.annotations.SerializedName

data class PhoneNumberRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("checkCurrentOperator")
    val checkCurrentOperator: Boolean = false
)
