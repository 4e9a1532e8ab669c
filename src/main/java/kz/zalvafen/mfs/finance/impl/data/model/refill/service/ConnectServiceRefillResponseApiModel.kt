/*
 * Gson-parsed response carrying title, amount text and a card, with JSON key name read into
 * serviceName; absent keys leave fields null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.service

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.common.data.model.CardApiModel

data class ConnectServiceRefillResponseApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("name")
    val serviceName: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("card")
    val card: CardApiModel?
)
