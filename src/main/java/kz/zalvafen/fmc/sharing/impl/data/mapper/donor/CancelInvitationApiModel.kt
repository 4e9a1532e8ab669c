/*
 * Gson response body carrying only an optional "message" field.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import com.google.gson.annotations.SerializedName

class CancelInvitationApiModel(
    @SerializedName("message")
    val message: String?
)
