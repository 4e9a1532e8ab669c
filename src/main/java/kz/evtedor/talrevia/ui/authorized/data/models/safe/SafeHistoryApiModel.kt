/*
 * One history row read by Gson: a period name and transfer text, both nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.safe

import com.google.gson.annotations.SerializedName

data class SafeHistoryApiModel(
    @SerializedName("periodName") val periodName: String?,
    @SerializedName("transfer") val transfer: String?
)
