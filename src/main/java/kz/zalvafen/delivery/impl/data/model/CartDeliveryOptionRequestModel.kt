/*
 * Request body that describes how a cart order is received: an Int type code plus, optionally, a
 * delivery address or a pickup branch and a contact name. Those three optional parts default to
 * null, so a caller fills in only the ones that match the type.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

data class CartDeliveryOptionRequestModel(
    @SerializedName("type")
    val type: Int,

    @SerializedName("delivery")
    val delivery: DeliveryRequestApiModel? = null,

    @SerializedName("pickup")
    val pickup: SelfPickupRequestApiModel? = null,

    @SerializedName("contactName")
    val contactName: String? = null
) {
    /**
     * Delivery address part, in which only street must be non-null; the other parts and the
     * location may be absent.
     */
    data class DeliveryRequestApiModel(
        @SerializedName("street")
        val street: String,

        @SerializedName("city")
        val city: String?,

        @SerializedName("building")
        val building: String?,

        @SerializedName("floor")
        val floor: String?,

        @SerializedName("comment")
        val comment: String?,

        @SerializedName("apartment")
        val apartment: String?,

        @SerializedName("location")
        val location: CoordinateApiModel?
    )

    /**
     * Pickup part, which carries only the branch string.
     */
    data class SelfPickupRequestApiModel(
        @SerializedName("branch")
        val branch: String?
    )
}
