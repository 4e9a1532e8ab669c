/*
 * Gson parses each entry of the donors list into this: a number and a title.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingRecipientDonorApiModel(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("title")
    val title: String?
)
