/*
 * Implements DeliveryRepository by turning domain requests into calls on DeliveryNetworkDataSource
 * and mapping the replies back with the injected mappers. Address lookups (suggestions, geocode by
 * URI and decoding a JSON string with Gson) all end in AddressGeocodeApiModelMapper. Device-cart
 * methods read the session id and cart id from EshopLocalStorageRepository and build a
 * CartDeliveryOptionRequestModel tagged with a delivery-type constant. They report success by
 * comparing the returned basket id with the stored cart id. SIM-cart methods instead take the
 * session id from the caller and return nothing.
 */
package kz.zalvafen.delivery.impl.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.delivery.api.domain.model.delivery.AddressData
import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryBranches
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryByCourierApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupDeliveryApiModelRequest
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.impl.data.mapper.AddressDataMapper
import kz.zalvafen.delivery.impl.data.mapper.AddressGeocodeApiModelMapper
import kz.zalvafen.delivery.impl.data.mapper.DeliveryBranchesResponseApiModelMapper
import kz.zalvafen.delivery.impl.data.model.AddressGeocodeApiModel
import kz.zalvafen.delivery.impl.data.model.AddressSearchRequestApiModel
import kz.zalvafen.delivery.impl.data.model.CartDeliveryOptionRequestModel
import kz.zalvafen.delivery.impl.data.model.GeocodeByUriRequestApiModel
import kz.zalvafen.delivery.impl.data.source.remote.DeliveryNetworkDataSource
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

class DefaultDeliveryRepository(
    private val deliveryNetworkDataSource: DeliveryNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val deliveryBranchesResponseApiModelMapper: DeliveryBranchesResponseApiModelMapper,
    private val addressGeocodeApiModelMapper: AddressGeocodeApiModelMapper,
    private val addressDataMapper: AddressDataMapper,
    private val gson: Gson
) : DeliveryRepository {

    /**
     * These ids go into the type field of CartDeliveryOptionRequestModel: 1 for courier delivery,
     * 2 for self-pickup.
     */
    companion object {
        const val DELIVERY_TYPE_SELF_PICK_UP_ID = 2
        const val DELIVERY_TYPE_BY_COURIER_ID = 1
    }

    /**
     * A null response, null data or null items list all collapse to an empty list rather than an
     * error.
     */
    override suspend fun getSuggestedAddress(address: String): List<AddressGeocode> {
        return deliveryNetworkDataSource.getSuggestedAddressList(AddressSearchRequestApiModel(address))
            ?.data
            ?.items?.map { addressGeocodeApiModelMapper.map(it) }
            .orEmpty()
    }

    /**
     * Plain let, not ?.let, so a null response or null data is still handed to the mapper.
     */
    override suspend fun getGeocodeByUri(uri: String): AddressGeocode {
        return deliveryNetworkDataSource.getGeocodeByUri(GeocodeByUriRequestApiModel(uri))
            ?.data
            .let { addressGeocodeApiModelMapper.map(it) }
    }

    override suspend fun getAddressFromJson(addressJson: String): AddressGeocode {
        // A TypeToken keeps the generic argument, so Gson can build AddressGeocodeApiModel inside
        // DataApiModel instead of a raw map.
        val type = object : TypeToken<DataApiModel<AddressGeocodeApiModel>>() {}.type
        val addressxDataApiModel = gson.fromJson<DataApiModel<AddressGeocodeApiModel>?>(addressJson, type)
        return addressGeocodeApiModelMapper.map(addressxDataApiModel?.data)
    }

    override suspend fun addCourierDeliveryToDeviceCart(
        contactName: String,
        addressData: AddressData
    ): Boolean {
        // With no stored session id, an empty string is sent in its place.
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        val deliveryOptionRequestModel =
            createCourierDeliveryRequestModel(contactName, addressData)
        val cartProductResponseApiModel =
            deliveryNetworkDataSource.addDeliveryOptionToCart(sessionId, deliveryOptionRequestModel)
        val basketSid = cartProductResponseApiModel.basket
        val cartSessionIdSaved = eshopLocalStorageRepository.getCartId()
        // True only when the server names a basket and it matches the locally saved cart id; for
        // example, basket "abc" with saved "abc" is true, while a null basket is always false.
        return basketSid != null && basketSid == cartSessionIdSaved
    }

    /**
     * Same flow as the courier variant; only the request body differs, and a null pickup point
     * guid is passed through unchanged.
     */
    override suspend fun addSelfPickUpDeliveryToDeviceCart(selfPickupPointGuid: String?): Boolean {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        val deliveryOptionRequestModel =
            createSelfPickupDeliveryRequestModel(selfPickupPointGuid)
        val cartProductResponseApiModel =
            deliveryNetworkDataSource.addDeliveryOptionToCart(sessionId, deliveryOptionRequestModel)
        val basketSid = cartProductResponseApiModel.basket
        val cartSessionIdSaved = eshopLocalStorageRepository.getCartId()
        return basketSid != null && basketSid == cartSessionIdSaved
    }

    /**
     * Unlike the device-cart methods, the caller supplies the session id and no success check is
     * made.
     */
    override suspend fun addCourierDeliveryToSimCart(
        sessionId: String,
        deliveryByCourierApiModelRequest: DeliveryByCourierApiModelRequest
    ) {
        deliveryNetworkDataSource.addDeliveryByCourierToCart(
            sessionId,
            deliveryByCourierApiModelRequest
        )
    }

    override suspend fun addSelfPickUpDeliveryToSimCart(
        sessionId: String,
        selfPickupDeliveryApiModelRequest: SelfPickupDeliveryApiModelRequest
    ) {
        deliveryNetworkDataSource.addSelfPickupDeliveryToCart(
            sessionId,
            selfPickupDeliveryApiModelRequest
        )
    }

    /**
     * Uses the stored session id, with empty fallback, and passes possibly null data straight to
     * the branches mapper.
     */
    override suspend fun getDeliveryBranches(): DeliveryBranches {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        return deliveryNetworkDataSource.getDeliveryBranches(sessionId)
            ?.data
            .let { deliveryBranchesResponseApiModelMapper.map(it) }
    }

    /**
     * The request carries only the pickup block; no address or contact name is set.
     */
    private fun createSelfPickupDeliveryRequestModel(selfPickupPointGuid: String?): CartDeliveryOptionRequestModel {
        return CartDeliveryOptionRequestModel(
            type = DELIVERY_TYPE_SELF_PICK_UP_ID,
            pickup = CartDeliveryOptionRequestModel.SelfPickupRequestApiModel(selfPickupPointGuid)
        )
    }

    /**
     * The address goes through AddressDataMapper before it is sent, alongside the contact name.
     */
    private fun createCourierDeliveryRequestModel(
        contactName: String,
        addressData: AddressData
    ): CartDeliveryOptionRequestModel {
        return CartDeliveryOptionRequestModel(
            type = DELIVERY_TYPE_BY_COURIER_ID,
            delivery = addressDataMapper.map(addressData),
            contactName = contactName
        )
    }
}
