/*
 * Keeps the state of the delivery-option dialog and reports every change through one LiveData of
 * ViewState. That state is courier versus self pickup, the typed address and contact fields, and
 * the chosen pickup point. The launch call sets the starting mode from the passed DeliveryUiModel
 * and starts an async fetch of pickup points. After that, the view's on* setters only store values
 * until onSaveDeliveryOption runs. On save, the courier path validates street and building, the
 * pickup path uses the stored point, and both post SelectDeliveryOptionDialogIsClosing with a
 * built DeliveryUiModel. All updates use postValue, so posts that come close together may reach
 * observers as only the last one.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.cart.delivery.SelfPickupPointData
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.EshopCityRepository
import kz.zalvafen.eshop.presentation.cart.mappers.SelfPickupPointUiModelMapper
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.SelfPickupPointUiModel
import kz.zalvafen.eshop.presentation.products.details.dialogs.delivery.terms.DeliveryType

class SelectDeliveryOptionViewModel(
    private val eshopCartRepository: EshopCartRepository,
    private val eshopCityRepository: EshopCityRepository,
    private val selfPickupPointUiModelMapper: SelfPickupPointUiModelMapper,
    private val eshopAnalytics: EshopAnalytics
) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState<SelectDeliveryOptionViewState>>()
    val viewState: LiveData<ViewState<SelectDeliveryOptionViewState>> = _viewState

    /**
     * Starts as true, so the dialog is in courier mode until launch or a user switch says
     * otherwise.
     */
    private var hasDeliveryChosen: Boolean = true

    /**
     * Kept across mode switches, so switching back to self pickup re-posts this point's id for
     * preselection.
     */
    private var selectedSelfPickupPoint: SelfPickupPointUiModel? = null

    /**
     * The typed fields start empty and are not cleared on a switch to self pickup. Only the
     * courier path reads them.
     */
    private var street: String = ""
    private var apartment: String = ""
    private var building: String = ""
    private var userFullName: String = ""
    private var contactPhoneNumber: String = ""

    /**
     * Each call sets the mode from its argument and also starts a new pickup-point fetch.
     */
    fun onSelectDeliveryPageLaunched(selectedDeliveryOption: DeliveryUiModel?) {
        validateSelectedDeliveryOption(selectedDeliveryOption)
    }

    fun onSelfPickupSelected() {
        // The id comes from the last stored point and is null if the user has not picked one yet.
        hasDeliveryChosen = false
        _viewState.postValue(
            ViewState.Data(
                SelectDeliveryOptionViewState.SelfPickupHasChosen(
                    selectedSelfPickupPoint?.id
                )
            )
        )
    }

    fun onDeliverySelected() {
        hasDeliveryChosen = true
        // A manual switch passes null, so no prefill model is sent, unlike the launch path.
        _viewState.postValue(ViewState.Data(SelectDeliveryOptionViewState.DeliveryHasChosen(null)))
    }

    fun onStreetChanged(street: String) {
        this.street = street
    }

    fun onBuildingChanged(building: String) {
        this.building = building
    }

    fun onApartmentChanged(apartment: String) {
        this.apartment = apartment
    }

    fun onUserFullNameChangedChanged(name: String) {
        this.userFullName = name
    }

    fun onContactNumberChangedChanged(phoneNumber: String) {
        this.contactPhoneNumber = phoneNumber
    }

    fun onSelfPickPointChanged(selfPickupPoint: SelfPickupPointUiModel) {
        selectedSelfPickupPoint = selfPickupPoint
    }

    fun onSaveDeliveryOption() {
        // In self pickup mode with no point selected, nothing is posted and the dialog stays open.
        if (hasDeliveryChosen) validateDeliveryInputs() else selectedSelfPickupPoint?.let {
            onSelectDeliveryOptionDialogIsClosing(
                getFilledDeliveryUiModel(it)
            )
        }
        // Logged after either branch, whatever the outcome, so a courier save that fails
        // validation is still recorded as "courier".
        eshopAnalytics.onDeliveryMethod(if (hasDeliveryChosen) "courier" else "pickup")
    }

    private fun validateSelectedDeliveryOption(selectedDeliveryOptionDataModel: DeliveryUiModel?) {
        // Null input or BY_COURIER means courier mode with the model passed on for prefill. Any
        // other type means self pickup with that model's selfPickupPointId.
        if (selectedDeliveryOptionDataModel != null && selectedDeliveryOptionDataModel.deliveryType != DeliveryType.BY_COURIER) {
            hasDeliveryChosen = false
            _viewState.postValue(
                ViewState.Data(
                    SelectDeliveryOptionViewState.SelfPickupHasChosen(
                        selectedDeliveryOptionDataModel.selfPickupPointId
                    )
                )
            )
        } else {
            hasDeliveryChosen = true
            _viewState.postValue(
                ViewState.Data(
                    SelectDeliveryOptionViewState.DeliveryHasChosen(
                        selectedDeliveryOptionDataModel
                    )
                )
            )
        }
        // Runs in both branches, so the point list is loaded whichever mode is shown first.
        getSelfPickupPoints()
    }

    private fun getSelfPickupPoints() {
        viewModelScope.launchSafe(
            onError = { onError(it) },
            block = {
                onPaymentTypeListFetched(
                    eshopCartRepository.getSelfPickupPointList()
                )
            })
    }

    /**
     * Maps each SelfPickupPointData through the mapper and keeps the list order. An empty result
     * posts an empty list.
     */
    private fun onPaymentTypeListFetched(list: List<SelfPickupPointData>) {
        _viewState.postValue(ViewState.Data(SelectDeliveryOptionViewState.SelfPickupPointsFetched(
            list.map { selfPickupPointUiModelMapper.map(it) }
        )))
    }

    private fun validateDeliveryInputs() {
        // Street and building each need at least MIN_VALID_LENGTH chars.
        // With a limit of 1, "a" passes as both a street and a building.
        val isValidStreet: Boolean = !street.isEmpty() && street.length >= MIN_VALID_LENGTH
        val isValidBuilding: Boolean = !building.isEmpty() && building.length >= MIN_VALID_LENGTH
        // Example: street "Main" with an empty building posts DeliveryInputsNotValid(true, false)
        // and the dialog stays open.
        if (isValidBuilding && isValidStreet)
            onSelectDeliveryOptionDialogIsClosing(getFilledDeliveryUiModel())
        else _viewState.postValue(
            ViewState.Data(
                SelectDeliveryOptionViewState.DeliveryInputsNotValid(
                    isValidStreet,
                    isValidBuilding
                )
            )
        )
    }

    /**
     * Takes the address parts and both identifiers from the pickup point. No contact person or
     * phone is passed.
     */
    private fun getFilledDeliveryUiModel(selectedSelfPickupPoint: SelfPickupPointUiModel): DeliveryUiModel =
        DeliveryUiModel(
            street = selectedSelfPickupPoint.street,
            apartment = selectedSelfPickupPoint.apartment,
            building = selectedSelfPickupPoint.building,
            deliveryType = DeliveryType.SELF_PICKUP,
            floor = selectedSelfPickupPoint.floor,
            address = getSelectedCityName(),
            selfPickupPointId = selectedSelfPickupPoint.id,
            selfPickupPointGuid = selectedSelfPickupPoint.guid
        )

    /**
     * Apartment and the contact fields are passed as typed, even if empty, since only street and
     * building are validated.
     */
    private fun getFilledDeliveryUiModel(): DeliveryUiModel = DeliveryUiModel(
        street = street,
        apartment = apartment,
        building = building,
        deliveryType = DeliveryType.BY_COURIER,
        address = getSelectedCityName(),
        contactPerson = userFullName,
        contactPhone = contactPhoneNumber
    )

    /**
     * The city name is read from the repository each time a model is built, so it reflects the
     * city selected at save time.
     */
    private fun getSelectedCityName(): String =
        eshopCityRepository.getSelectedCityName()

    private fun onSelectDeliveryOptionDialogIsClosing(deliveryUiModel: DeliveryUiModel) {
        _viewState.postValue(
            ViewState.Data(
                SelectDeliveryOptionViewState.SelectDeliveryOptionDialogIsClosing(
                    deliveryUiModel
                )
            )
        )
    }

    /**
     * Only the pickup-point fetch routes failures here. The error replaces whatever state was last
     * posted.
     */
    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

    companion object {
        /**
         * The same limit applies to both street and building.
         */
        private const val MIN_VALID_LENGTH = 1
    }
}
