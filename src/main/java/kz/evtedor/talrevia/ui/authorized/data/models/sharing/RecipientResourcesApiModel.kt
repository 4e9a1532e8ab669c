/*
 * Gson fills this name/value pair from JSON; an omitted key leaves its field null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class RecipientResourcesApiModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
)
