/*
 * Gson request body with a single feedback string that may be null.
 */
package kz.talrevia.settings.impl.data.model.delete.account

import com.google.gson.annotations.SerializedName

data class DeleteAccountModelRequest(
    @SerializedName("feedback") val feedback: String?
)
