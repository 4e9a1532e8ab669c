/*
 * Carries a Gson-parsed response of one header message, a message list, history rows and a history
 * title, each nullable when absent.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.safe

import com.google.gson.annotations.SerializedName

data class SafeApiModel(
    @SerializedName("header") val header: SafeMessageApiModel?,
    @SerializedName("messages") val messages: List<SafeMessageApiModel>?,
    @SerializedName("history") val history: List<SafeHistoryApiModel>?,
    @SerializedName("historyTitle") val historyTitle: String?
)
