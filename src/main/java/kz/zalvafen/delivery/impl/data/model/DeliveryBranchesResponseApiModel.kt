/*
 * Response listing self-pickup points under "items", together with a nullable flag saying whether
 * delivery is enabled.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

data class DeliveryBranchesResponseApiModel(
    @SerializedName("isEnabledDelivery")
    val isEnabledDelivery: Boolean?,

    @SerializedName("items")
    val items: List<SelfPickupPointApiModel>?
)
