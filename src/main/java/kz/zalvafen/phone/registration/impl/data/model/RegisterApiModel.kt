package kz.zalvafen.phone.registration.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to a registration request: the id of the request whose status is polled later.
 */
data class RegisterApiModel(
    @SerializedName("id")
    val id: Int?
)
