/*
 * Gson maps items into cardList; both the list and its entries may be null.
 */
package kz.zalvafen.mfs.common.data.model

import com.google.gson.annotations.SerializedName

internal data class CardsWrapperApiModel(
    @SerializedName("items")
    val cardList: List<CardApiModel?>?,
    @SerializedName("cardPaymentAvailable")
    val cardPaymentAvailable: Boolean?
)
