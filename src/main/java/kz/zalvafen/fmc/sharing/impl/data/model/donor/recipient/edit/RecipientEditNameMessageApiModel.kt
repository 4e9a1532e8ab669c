/*
 * Holds one nullable JSON message; it is not a data class, so instances compare by identity.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit

import com.google.gson.annotations.SerializedName

class RecipientEditNameMessageApiModel(
    @SerializedName("message") val message: String?
)
