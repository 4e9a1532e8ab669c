/*
 * Declares suspending delivery operations: address suggestion and geocoding, fetching branches,
 * and adding courier or self-pickup delivery to a SIM or device cart. SIM cart calls take a
 * sessionId and return nothing, while device cart calls return a Boolean.
 */
package kz.zalvafen.delivery.api.domain.repository

import kz.zalvafen.delivery.api.domain.model.delivery.AddressData
import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryBranches
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryByCourierApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupDeliveryApiModelRequest

interface DeliveryRepository {
    /**
     * May yield several geocode candidates for one address string.
     */
    suspend fun getSuggestedAddress(address: String): List<AddressGeocode>
    suspend fun getGeocodeByUri(uri: String): AddressGeocode
    suspend fun getAddressFromJson(addressJson: String): AddressGeocode

    suspend fun getDeliveryBranches(): DeliveryBranches

    suspend fun addCourierDeliveryToSimCart(
        sessionId: String,
        deliveryByCourierApiModelRequest: DeliveryByCourierApiModelRequest
    )
    suspend fun addCourierDeliveryToDeviceCart(
        contactName: String,
        addressData: AddressData
    ): Boolean

    suspend fun addSelfPickUpDeliveryToSimCart(
        sessionId: String,
        selfPickupDeliveryApiModelRequest: SelfPickupDeliveryApiModelRequest
    )

    /**
     * The guid is nullable, so callers may pass no point.
     */
    suspend fun addSelfPickUpDeliveryToDeviceCart(
        selfPickupPointGuid: String?
    ): Boolean
}
