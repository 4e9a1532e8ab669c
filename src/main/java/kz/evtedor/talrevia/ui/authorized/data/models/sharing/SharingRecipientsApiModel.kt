/*
 * Gson fills this from JSON: a number, display texts, an action string and a resources list that
 * is itself nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingRecipientsApiModel(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("resources")
    val resources: List<RecipientResourcesApiModel>?
)
