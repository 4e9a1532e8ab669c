/*
 * Gson-mapped client status response; every field is nullable, so keys absent from the JSON arrive
 * as null.
 */
package kz.talrevia.auth.impl.data.model

import com.google.gson.annotations.SerializedName

data class ClientStatusApiModel(
    @SerializedName("loginTransition")
    val loginTransition: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("mbb")
    val mbb: Boolean?,

    @SerializedName("mbbModel")
    val mbbModel: String?
)
