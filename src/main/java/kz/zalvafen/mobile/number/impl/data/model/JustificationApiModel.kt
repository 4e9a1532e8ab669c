package kz.zalvafen.mobile.number.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * One justification option of the client verification answer.
 */
data class JustificationApiModel(
    @SerializedName("code")
    val code: String?,

    @SerializedName("name")
    val name: String?
)
