/*
 * Request body pairing an iin with an msisdn, serialized by Gson under those key names.
 */
package kz.zalvafen.eshop.data.model.verification

import com.google.gson.annotations.SerializedName

data class PhoneNumberIinRequestApiModel constructor(

    @SerializedName("iin")
    val iin: String,

    @SerializedName("msisdn")
    val msisdn: String

)
