package kz.zalvafen.phone.registration.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Status of a registration request.
 */
data class StatusApiModel(
    @SerializedName("status")
    val status: String?
)
