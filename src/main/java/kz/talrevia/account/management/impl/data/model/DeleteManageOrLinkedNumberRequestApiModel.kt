/*
 * Gson request body giving the string bindId of the number to delete.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class DeleteManageOrLinkedNumberRequestApiModel(
    @SerializedName("bindId")
    val bindId: String
)
