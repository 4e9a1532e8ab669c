/*
 * Gson-serialized request body for creating a device cart that ties an integer id to a user and a
 * purchase type.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Used as the initiator whenever the caller doesn't pass one.
 */
private const val DEFAULT_INITIATOR = "mobile"

data class CreateDeviceCartRequestApiModel(
  @SerializedName("id") val id: Int,
  @SerializedName("userId") val userId: String,
  @SerializedName("purchaseType") val purchaseType: String,
  @SerializedName("initiator") val initiator: String = DEFAULT_INITIATOR,
)
