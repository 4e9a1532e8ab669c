package kz.zalvafen.phone.registration.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * One justification option that the user may pick.
 */
data class JustificationOptionApiModel(
    @SerializedName("code")
    val code: String?,

    @SerializedName("name")
    val name: String?
)
