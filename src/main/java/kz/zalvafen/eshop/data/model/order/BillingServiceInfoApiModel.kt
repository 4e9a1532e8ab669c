/*
 * Gson wrapper holding a single nullable billingId string.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

data class BillingServiceInfoApiModel(
    @SerializedName("billingId")
    val billingId: String?,
)
