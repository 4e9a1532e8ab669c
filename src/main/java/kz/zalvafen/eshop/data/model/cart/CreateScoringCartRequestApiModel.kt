/*
 * Gson-serialized request body for creating a scoring cart from a product, tariff, user and
 * purchase type, with an optional prepayment.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Kept private to the file, so the same-named constant in the device cart request doesn't clash
 * with it.
 */
private const val DEFAULT_INITIATOR = "mobile"

data class CreateScoringCartRequestApiModel(
  @SerializedName("initiator") val initiator: String = DEFAULT_INITIATOR,
  @SerializedName("isPrepayment") val isPrepayment: Boolean,
  @SerializedName("prepaymentAmount") val prepaymentAmount: Int?,
  @SerializedName("productId") val productId: Int,
  @SerializedName("purchaseType") val purchaseType: String,
  @SerializedName("tariffId") val tariffId: Int,
  @SerializedName("userId") val userId: String,
)
