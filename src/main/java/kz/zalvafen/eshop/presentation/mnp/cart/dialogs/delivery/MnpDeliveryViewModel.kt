/*
 * Drives the delivery choice dialog of the mobile-number cart. The user picks courier delivery
 * with a typed address, or a self pickup point loaded from the cart repository. On launch it posts
 * the starting mode from any earlier choice, then fetches pickup points in viewModelScope. Text
 * changes and point picks only update private fields, which onSaveDeliveryOption reads later to
 * post either invalid-field flags or a closing state with the built DeliveryUiModel. All results
 * go through postValue on one LiveData, so if several are posted before the main thread runs, only
 * the last is delivered.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.cart.delivery.SelfPickupPointData
import kz.zalvafen.eshop.domain.repository.EshopCityRepository
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCartRepository
import kz.zalvafen.eshop.presentation.cart.dialogs.delivery.SelectDeliveryOptionViewState
import kz.zalvafen.eshop.presentation.cart.mappers.SelfPickupPointUiModelMapper
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.SelfPickupPointUiModel
import kz.zalvafen.eshop.presentation.products.details.dialogs.delivery.terms.DeliveryType

class MnpDeliveryViewModel(
        private val mobileNumbersCartRepository: EshopMobileNumbersCartRepository,
        private val eshopCityRepository: EshopCityRepository,
        private val selfPickupPointUiModelMapper: SelfPickupPointUiModelMapper,
) : ViewModel() {

    /**
     * One stream carries mode changes, fetched points, validation flags, the closing result and
     * errors.
     */
    private val _viewState: MutableLiveData<ViewState<SelectDeliveryOptionViewState>> = MutableLiveData()
    val viewState: LiveData<ViewState<SelectDeliveryOptionViewState>> = _viewState

    /**
     * The address fields start empty, so saving courier delivery before any input fails validation
     * on both street and building.
     */
    private var street: String = ""
    private var building: String = ""
    private var apartment: String = ""
    /**
     * Stays null until onSelfPickPointChanged is called; if self pickup is chosen while this is
     * null, saving posts nothing.
     */
    private var selectedSelfPickupPoint: SelfPickupPointUiModel? = null
    /**
     * True means courier mode; it defaults to courier, matching the null branch of
     * validateSelectedDeliveryOption.
     */
    private var hasDeliveryChosen: Boolean = true

    /**
     * The address fields are not copied from selectedDeliveryOption here; they change only through
     * the on…Changed callbacks.
     */
    fun onSelectDeliveryPageLaunched(selectedDeliveryOption: DeliveryUiModel?) {
        validateSelectedDeliveryOption(selectedDeliveryOption)
        getSelfPickupPoints()
    }

    fun onSelfPickupSelected() {
        // Passes the id of the point picked so far, or null if none, so the view can restore that
        // selection.
        hasDeliveryChosen = false
        _viewState.postValue(
                ViewState.Data(SelectDeliveryOptionViewState.SelfPickupHasChosen(selectedSelfPickupPoint?.id))
        )
    }

    fun onDeliverySelected() {
        hasDeliveryChosen = true
        // Unlike the launch path, this passes no earlier delivery details.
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

    fun onSelfPickPointChanged(selfPickupPoint: SelfPickupPointUiModel) {
        selectedSelfPickupPoint = selfPickupPoint
    }

    /**
     * Courier mode validates the typed fields, while self pickup mode needs a picked point. With
     * self pickup and no point picked, neither branch runs and nothing is posted.
     */
    fun onSaveDeliveryOption() {
        if (hasDeliveryChosen) {
            validateDeliveryInputs()
        } else if (selectedSelfPickupPoint != null) {
            onSelectDeliveryOptionDialogIsClosing(getFilledDeliveryUiModel(selectedSelfPickupPoint!!))
        }
    }

    private fun validateSelectedDeliveryOption(selectedDeliveryOption: DeliveryUiModel?) {
        // Null (no earlier choice) or a courier choice starts in courier mode and hands that
        // option to the view; any other type starts in self pickup mode with its stored point id.
        if (selectedDeliveryOption == null || selectedDeliveryOption.deliveryType == DeliveryType.BY_COURIER) {
            hasDeliveryChosen = true
            _viewState.postValue(
                    ViewState.Data(
                            SelectDeliveryOptionViewState.DeliveryHasChosen(
                                    selectedDeliveryOption
                            )
                    )
            )
        } else {
            hasDeliveryChosen = false
            _viewState.postValue(
                    ViewState.Data(
                            SelectDeliveryOptionViewState.SelfPickupHasChosen(
                                    selectedDeliveryOption.selfPickupPointId
                            )
                    )
            )
        }
    }

    private fun getSelfPickupPoints() {
        // The repository call runs in the onSuccess block; a failure passed to onError is posted
        // as ViewState.Error.
        viewModelScope.launchSafe(
                onError = { onError(it) },
                onSuccess = {
                    val deliveryPoints = mobileNumbersCartRepository.getSelfPickupPointList()
                    onPaymentTypeListFetched(deliveryPoints)
                }
        )
    }

    /**
     * Maps each pickup point to its UI model, keeping the order, and posts the whole list; an
     * empty input posts an empty list.
     */
    private fun onPaymentTypeListFetched(selfPickupPoints: List<SelfPickupPointData>) {
        val uiModels = selfPickupPoints.map {
            selfPickupPointUiModelMapper.map(it)
        }
        _viewState.postValue(
                ViewState.Data(SelectDeliveryOptionViewState.SelfPickupPointsFetched(uiModels))
        )
    }

    /**
     * With MIN_VALID_LENGTH of 1, a field is valid when non-empty, and whitespace counts, so " "
     * passes; the apartment is never checked. For example, street "Abay" with building "" posts
     * DeliveryInputsNotValid(true, false).
     */
    private fun validateDeliveryInputs() {
        val validStreet = street.length >= MIN_VALID_LENGTH
        val validBuilding = building.length >= MIN_VALID_LENGTH

        if (validStreet && validBuilding) {
            onSelectDeliveryOptionDialogIsClosing(getFilledDeliveryUiModel())
        } else {
            _viewState.postValue(
                    ViewState.Data(
                            SelectDeliveryOptionViewState.DeliveryInputsNotValid(
                                    validStreet,
                                    validBuilding
                            )
                    )
            )
        }
    }

    /**
     * Copies the address parts and floor from the point and keeps both its id and its guid.
     */
    private fun getFilledDeliveryUiModel(selfPickupPoint: SelfPickupPointUiModel): DeliveryUiModel {
        return DeliveryUiModel(
                street = selfPickupPoint.street,
                apartment = selfPickupPoint.apartment,
                building = selfPickupPoint.building,
                deliveryType = DeliveryType.SELF_PICKUP,
                floor = selfPickupPoint.floor,
                cityName = getSelectedCityName(),
                selfPickupPointId = selfPickupPoint.id,
                selfPickupPointGuid = selfPickupPoint.guid,
        )
    }

    /**
     * Read at save time, so the city selected when saving is the one stored.
     */
    private fun getSelectedCityName(): String {
        return eshopCityRepository.getSelectedCityName()
    }

    /**
     * Sets no floor or pickup point fields, leaving them to DeliveryUiModel's defaults.
     */
    private fun getFilledDeliveryUiModel(): DeliveryUiModel {
        return DeliveryUiModel(
                street = street,
                apartment = apartment,
                building = building,
                deliveryType = DeliveryType.BY_COURIER,
                cityName = getSelectedCityName()
        )
    }

    /**
     * Carries the final delivery details that the view receives as the dialog closes.
     */
    private fun onSelectDeliveryOptionDialogIsClosing(deliveryDetails: DeliveryUiModel?) {
        _viewState.postValue(
                ViewState.Data(
                        SelectDeliveryOptionViewState.SelectDeliveryOptionDialogIsClosing(
                                deliveryDetails
                        )
                )
        )
    }

    /**
     * Errors replace the data state on the same LiveData.
     */
    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

    companion object {
        /**
         * Minimum length for street and building; 1 means any non-empty text is accepted.
         */
        private const val MIN_VALID_LENGTH = 1
    }
}
