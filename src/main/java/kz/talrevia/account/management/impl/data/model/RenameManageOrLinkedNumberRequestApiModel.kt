/*
 * Gson turns this into the body of a rename call, and here bindId is sent as a string.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class RenameManageOrLinkedNumberRequestApiModel(
    @SerializedName("bindId") val bindId: String,
    @SerializedName("name") val name: String
)
