/*
 * Gson request body that assigns a name to the binding identified by the string bindId.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddPhoneNumberSetNameRequestApiModel(
    @SerializedName("bindId")
    val bindId: String,
    @SerializedName("name")
    val name: String
)
