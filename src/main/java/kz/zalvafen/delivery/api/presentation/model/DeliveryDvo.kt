/*
 * Parcelable delivery details, so they can travel in Android Bundles; all fields but deliveryType
 * have defaults, and fullAddress picks the pickup address or the street address by deliveryType.
 */
package kz.zalvafen.delivery.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryDvo(
    val deliveryType: DeliveryType,
    val street: String = "",
    val city: String? = null,
    val building: String? = null,
    val apartment: String? = null,
    val floor: String? = null,
    val comment: String? = null,
    val contactName: String? = null,
    val selfPickupPointId: Int? = null,
    val selfPickupPointGuid: String? = null,
    val location: CoordinateDvo? = null,
    val selfPickupAddress: String? = null
) : Parcelable {
    /**
     * Computed on each read and never parcelled; e.g. COURIER with street "Abay" and building "10"
     * gives "Abay, 10".
     */
    val fullAddress: String
        get() =
            if (deliveryType == DeliveryType.PICKUP) selfPickupAddress.toString()
            else "$street, $building"
}
