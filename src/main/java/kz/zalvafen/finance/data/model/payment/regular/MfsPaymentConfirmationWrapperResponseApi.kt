/*
 * Models a response whose data object holds a title, a list of result items and a favorites flag.
 */
package kz.zalvafen.finance.data.model.payment.regular

import com.google.gson.annotations.SerializedName

import kz.zalvafen.finance.data.model.result.ResultItemResponseApi

data class MfsPaymentConfirmationWrapperResponseApi(
    val data: MfsPaymentConfirmationResponseApi
) {
    /**
     * Gson maps the JSON keys "fields" and "existInFavorite" onto the differently named properties
     * here.
     */
    data class MfsPaymentConfirmationResponseApi(
        val title: String,
        @SerializedName("fields") val resultItems: List<ResultItemResponseApi>,
        @SerializedName("existInFavorite") val existInFavorites: Boolean
    )
}
