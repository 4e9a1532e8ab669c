/*
 * Gson request body naming a card and an integer service id, sent under keys cardId and serviceId.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.service

import com.google.gson.annotations.SerializedName

data class ConnectServiceRefillRequestApiModel(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("serviceId")
    val serviceId: Int
)
