/*
 * Drives the delivery-option screen: it seeds the state from the launcher's earlier delivery
 * details, loads pickup points from the repository, applies each user action to the state, and on
 * the main button builds a SelectDeliveryOptionResult that leaves through a CloseWithResult
 * effect. Every state change is a setState with a copy of uiState.value. Two atomic references
 * hold the address URI and location returned by the address screen; editing the street clears
 * them, and courier submission reads them to choose coordinates. In init, defaults are applied
 * before loading starts, so the loaded branches can still replace the initial delivery type.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryBranches
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.api.domain.repository.EshopCityRepository
import kz.zalvafen.delivery.api.presentation.model.CoordinateDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.delivery.impl.R
import kz.zalvafen.delivery.impl.presentation.mapper.CoordinateDvoMapper
import kz.zalvafen.delivery.impl.presentation.mapper.SelfPickupPointDvoMapper
import kz.zalvafen.delivery.impl.presentation.model.SelfPickupPointDvo
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigationResult
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressLauncher

/**
 * Maximum number of digits kept in the floor field: input "12a345678" becomes "12345".
 */
private const val FLOOR_LENGTH: Int = 5

/**
 * The initial deliveryType comes from the launcher's earlier details, or COURIER when there are
 * none; getSelfPickupPoints may replace it once the branches load.
 */
internal class SelectDeliveryViewModel(
    private val launcher: SelectDeliveryOptionLauncher,
    private val deliveryRepository: DeliveryRepository,
    private val eshopCityRepository: EshopCityRepository,
    private val selfPickupPointDvoMapper: SelfPickupPointDvoMapper,
    private val coordinateDvoMapper: CoordinateDvoMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ReplyViewModel<SelectDeliveryAction, SelectDeliveryUiState, SelectDeliveryEffect>(
    initialUiState = SelectDeliveryUiState(
        isShop = launcher.isShop,
        deliveryType = launcher.deliveryDetails?.deliveryType ?: DeliveryType.COURIER,
        isRent = launcher.isRent,
    ),
) {

    /**
     * Set together with street and building when an address comes back from the address screen,
     * and cleared on any manual street edit. This keeps a URI from being geocoded for text the
     * user typed afterwards.
     */
    private val selectedAddressUri =
        AtomicReference<String?>(null)
    /**
     * When non-null, this location is sent as it is and no geocoding request is made.
     */
    private val selectedLocation =
        AtomicReference<CoordinateDvo?>(null)

    /**
     * setDefaultValues runs synchronously against the initial state. The asynchronous load later
     * overwrites deliveryType and the availability flags, but it keeps the seeded fields.
     */
    init {
        setDefaultValues()
        getSelfPickupPoints()
    }

    /**
     * Single entry point for screen events; each action maps to exactly one private handler.
     */
    override fun action(action: SelectDeliveryAction) {
        when (action) {
            is SelectDeliveryAction.OnApartmentEntered -> onApartmentEntered(apartment = action.apartment)
            is SelectDeliveryAction.OnBuildingEntered -> onBuildingEntered(building = action.building)
            is SelectDeliveryAction.OnReceiverNameEntered -> onReceiverNameEntered(receiverName = action.name)
            is SelectDeliveryAction.OnStreetEntered -> onStreetEntered(street = action.street)
            is SelectDeliveryAction.OnCommentEntered -> onCommentEntered(comment = action.comment)
            is SelectDeliveryAction.OnFloorEntered -> onFloorEntered(floor = action.floor)
            is SelectDeliveryAction.OnSelfPickupPointSelected -> onSelfPickupPointSelected(selfPickupPoint = action.selectedPoint)
            is SelectDeliveryAction.OnSelectStreetClicked -> onSelectStreetClicked()
            is SelectDeliveryAction.OnInterceptionNavigationResult -> onInterceptionNavigationResult(
                result = action.result,
            )

            SelectDeliveryAction.OnMainButtonClicked -> onMainButtonClicked()
            SelectDeliveryAction.OnCloseClicked -> onCloseClicked()
            SelectDeliveryAction.OnSelfPickupSelected -> onSelfPickupSelected()
            SelectDeliveryAction.OnByCourierSelected -> onByCourierSelected()
            SelectDeliveryAction.OnSelectMapClicked -> onMapClicked()
        }
    }

    /**
     * Results of any other type are ignored.
     */
    private fun onInterceptionNavigationResult(result: Any?) {
        if (result is SelectAddressNavigationResult) {
            onAddressSelected(result = result)
        }
    }

    private fun onMapClicked() {
        setEffectSafely(SelectDeliveryEffect.OpenSelectMapScreen)
    }

    /**
     * State is updated first, then the URI and location are stored for the next courier
     * submission. The existing street and building error texts are not cleared here.
     */
    private fun onAddressSelected(result: SelectAddressNavigationResult) {
        setState(
            uiState.value.copy(
                street = result.street,
                building = result.house,
            ),
        )
        selectedAddressUri.set(result.uri)
        selectedLocation.set(result.location)
    }

    private fun onApartmentEntered(apartment: String) {
        setState(
            uiState.value.copy(
                apartment = apartment,
            ),
        )
    }

    /**
     * Only deliveryType changes; the address fields and the selected pickup point are kept, so
     * switching back shows them again.
     */
    private fun onByCourierSelected() {
        setState(
            uiState.value.copy(
                deliveryType = DeliveryType.COURIER,
            ),
        )
    }

    private fun onCloseClicked() {
        setEffectSafely(SelectDeliveryEffect.Close)
    }

    /**
     * Clears the building error as soon as the user types, so the message disappears before the
     * next submission.
     */
    private fun onBuildingEntered(building: String) {
        setState(
            uiState.value.copy(
                building = building,
                buildingErrorText = null,
            ),
        )
    }

    /**
     * The city name is fetched first, then the handler is chosen from the deliveryType that is
     * current when that call returns. All three paths put the same city into their result.
     */
    private fun onMainButtonClicked() {
        viewModelScope.launchSafe {
            val selectedCity = eshopCityRepository.getSelectedCityName()
            when (uiState.value.deliveryType) {
                DeliveryType.COURIER -> proceedAsCourierDelivery(
                    selectedCity = selectedCity,
                )

                DeliveryType.PICKUP -> proceedAsSelfPickupDelivery(
                    selectedCity = selectedCity,
                )

                DeliveryType.UNAVAILABLE -> proceedAsDeliveryUnavailable(
                    selectedCity = selectedCity,
                )
            }
        }
    }

    /**
     * Returns without any effect when no pickup point is selected. If the stored id is no longer
     * in the list, the result still closes the screen, with a null id, guid and address.
     */
    private fun proceedAsSelfPickupDelivery(
        selectedCity: String,
    ) {
        val selectedSelfPickupPointId = uiState.value.selectedSelfPickupPointId ?: return
        val selectedSelfPickupPoint =
            uiState.value.selfPickupPoints.firstOrNull { it.id == selectedSelfPickupPointId }
        viewModelScope.launchSafe {
            val result = SelectDeliveryOptionResult(
                deliveryDetails = DeliveryDvo(
                    deliveryType = uiState.value.deliveryType,
                    apartment = String.empty,
                    street = String.empty,
                    building = String.empty,
                    city = selectedCity,
                    selfPickupPointId = selectedSelfPickupPoint?.id,
                    selfPickupPointGuid = selectedSelfPickupPoint?.guid,
                    selfPickupAddress = selectedSelfPickupPoint?.name,
                ),
            )
            setEffect(SelectDeliveryEffect.CloseWithResult(result = result))
        }
    }

    /**
     * Closes with isDeliveryAvailable = false; only the type and the city are filled in.
     */
    private fun proceedAsDeliveryUnavailable(
        selectedCity: String,
    ) {
        setEffectSafely(
            SelectDeliveryEffect.CloseWithResult(
                SelectDeliveryOptionResult(
                    isDeliveryAvailable = false,
                    deliveryDetails = DeliveryDvo(
                        deliveryType = uiState.value.deliveryType,
                        city = selectedCity,
                    ),
                ),
            ),
        )
    }

    /**
     * Submission needs a non-blank street and a non-blank building. Otherwise it sets an error
     * only on the fields that are missing: street "  " with building "5" sets the street error and
     * clears the building error.
     */
    private fun proceedAsCourierDelivery(
        selectedCity: String,
    ) {
        val isStreetEntered = uiState.value.street.isNotBlank()
        val isBuildingEntered = uiState.value.building.isNotBlank()
        if (isStreetEntered && isBuildingEntered) {
            viewModelScope.launchSafe {
                // A location picked on the map wins; otherwise geocode the selected address
                val coordinate: CoordinateDvo? = when {
                    selectedLocation.get().isNotNull() -> selectedLocation.get()
                    // Geocoding is a repository call made only when there is a URI and no
                    // location; with neither, the result carries a null location.
                    selectedAddressUri.get().isNotNull() -> coordinateDvoMapper.map(
                        from = deliveryRepository.getGeocodeByUri(uri = selectedAddressUri.get().orEmpty()).location,
                    )

                    else -> null
                }

                // All fields are read from uiState when the coroutine runs, so they include any
                // edits made while geocoding was in progress.
                val result = SelectDeliveryOptionResult(
                    deliveryDetails = DeliveryDvo(
                        deliveryType = uiState.value.deliveryType,
                        street = uiState.value.street,
                        city = selectedCity,
                        building = uiState.value.building,
                        apartment = uiState.value.apartment,
                        floor = uiState.value.floor,
                        comment = uiState.value.comment,
                        contactName = uiState.value.receiverName,
                        location = coordinate,
                    ),
                )
                setEffectSafely(effect = SelectDeliveryEffect.CloseWithResult(result = result))
            }
        } else {
            val streetErrorText = if (isStreetEntered) {
                null
            } else {
                ResourceText.Res(
                    id = R.string.select_delivery_option_street_error_text,
                )
            }
            val buildingErrorText = if (isBuildingEntered) {
                null
            } else {
                ResourceText.Res(
                    id = R.string.select_delivery_option_building_error_text,
                )
            }
            setState(
                uiState.value.copy(
                    streetErrorText = streetErrorText,
                    buildingErrorText = buildingErrorText,
                ),
            )
        }
    }

    private fun onReceiverNameEntered(receiverName: String) {
        setState(
            uiState.value.copy(
                receiverName = receiverName,
            ),
        )
    }

    private fun onSelfPickupSelected() {
        setState(
            uiState.value.copy(
                deliveryType = DeliveryType.PICKUP,
            ),
        )
    }

    /**
     * A typed street no longer matches the picked address, so its URI and location are dropped;
     * this forces the coordinate to null unless an address is picked again.
     */
    private fun onStreetEntered(street: String) {
        selectedAddressUri.set(null)
        selectedLocation.set(null)
        setState(
            uiState.value.copy(
                street = street,
                streetErrorText = null,
            ),
        )
    }

    private fun onCommentEntered(comment: String) {
        setState(
            uiState.value.copy(
                comment = comment,
            ),
        )
    }

    /**
     * Non-digits are removed before truncation: "3rd floor" becomes "3".
     */
    private fun onFloorEntered(floor: String) {
        setState(
            uiState.value.copy(
                floor = floor.filter { it.isDigit() }.take(FLOOR_LENGTH),
            ),
        )
    }

    /**
     * Only the id is stored; proceedAsSelfPickupDelivery looks the point up again in
     * selfPickupPoints when the user submits.
     */
    private fun onSelfPickupPointSelected(selfPickupPoint: SelfPickupPointDvo) {
        setState(
            uiState.value.copy(
                selectedSelfPickupPointId = selfPickupPoint.id,
            ),
        )
    }

    /**
     * Loads and maps the branches on defaultDispatcher, then switches to Main to publish the
     * state. Any failure goes to onError, which shows the Error state instead of Content.
     */
    private fun getSelfPickupPoints() {
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            onError = ::onError,
        ) {
            val deliveryBranches = deliveryRepository.getDeliveryBranches()
            val selfPickupPointsDvo = deliveryBranches.pickupPoints.map { deliveryBranch ->
                selfPickupPointDvoMapper.map(
                    from = deliveryBranch,
                )
            }
            withContext(Dispatchers.Main) {
                setState(
                    state = uiState.value.copy(
                        deliveryType = getDeliveryType(deliveryBranches),
                        isCourierDeliveryAvailable = deliveryBranches.isEnabledDelivery,
                        isSelfPickupAvailable = deliveryBranches.pickupPoints.isNotEmpty(),
                        selfPickupPoints = immutableListOf(selfPickupPointsDvo),
                        lceState = LCEState.Content,
                    ),
                )
            }
        }
    }

    /**
     * Earlier launcher details win even if that type is not offered now. Otherwise courier is
     * chosen when it is enabled, then pickup when points exist, and UNAVAILABLE when neither is.
     * For example, no details, delivery disabled and two points gives PICKUP.
     */
    private fun getDeliveryType(deliveryBranches: DeliveryBranches): DeliveryType {
        val deliveryDetails = launcher.deliveryDetails
        return when {
            deliveryDetails != null -> deliveryDetails.deliveryType
            deliveryBranches.isEnabledDelivery -> DeliveryType.COURIER
            !deliveryBranches.isEnabledDelivery && deliveryBranches.pickupPoints.isNotEmpty() -> DeliveryType.PICKUP
            else -> DeliveryType.UNAVAILABLE
        }
    }

    /**
     * Seeds the fields from the launcher's details according to the initial type. With no details
     * the type is COURIER, so every address field is set to empty. UNAVAILABLE is reached here
     * only when the earlier details carried it.
     */
    private fun setDefaultValues() {
        when (uiState.value.deliveryType) {
            DeliveryType.PICKUP -> {
                setState(
                    uiState.value.copy(
                        selectedSelfPickupPointId = launcher.deliveryDetails?.selfPickupPointId,
                    ),
                )
            }

            DeliveryType.COURIER -> {
                setState(
                    uiState.value.copy(
                        street = launcher.deliveryDetails?.street.orEmpty(),
                        apartment = launcher.deliveryDetails?.apartment.orEmpty(),
                        building = launcher.deliveryDetails?.building.orEmpty(),
                        receiverName = launcher.deliveryDetails?.contactName.orEmpty(),
                        floor = launcher.deliveryDetails?.floor.orEmpty(),
                        comment = launcher.deliveryDetails?.comment.orEmpty(),
                    ),
                )
            }

            DeliveryType.UNAVAILABLE -> {
                setState(
                    uiState.value.copy(
                        isCourierDeliveryAvailable = false,
                        selfPickupPoints = immutableListOf(),
                    ),
                )
            }
        }
    }

    /**
     * Opens the address screen prefilled with the current street and building; the chosen address
     * returns through OnInterceptionNavigationResult.
     */
    private fun onSelectStreetClicked() {
        val launcher = SelectAddressLauncher(
            street = uiState.value.street,
            building = uiState.value.building,
            navigationResultKey = "SELECT_ADDRESS_NAVIGATION_KEY",
        )
        setEffectSafely(
            effect = SelectDeliveryEffect.OpenSelectAddressScreen(launcher = launcher),
        )
    }

    /**
     * Only lceState changes, so the entered fields survive the error.
     */
    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable = throwable),
            ),
        )
    }
}
