/*
 * Runs the car credit order screen: on creation and on each retry it creates a lead for the
 * launcher's car model, loads the order page for that lead and fills the UI state. Actions arrive
 * through action and either update state (name, agreement, chosen city and dealer) or emit effects
 * that open the location picker, OTP, browser or close the screen. leadId and cities live outside
 * UI state and are read later by the OTP launcher and the city picker. Picker choices come back as
 * navigation results and are matched by id against the cached lists.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.credit.car.impl.R
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarOrderPage
import kz.zalvafen.mfs.credit.car.impl.domain.model.Lead
import kz.zalvafen.mfs.credit.car.impl.domain.repository.CreditCarRepository
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarOrderAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationDvo
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationType
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationLauncher
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationResult
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.otp.CarOtpBehavior
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * Raw input longer than this is rejected before any filtering, so the previous name stays in state
 * unchanged.
 */
private const val FULL_NAME_MAX_LENGTH = 150

private const val FULL_NAME_DELIMITER = " "

internal class CarOrderViewModel(
    private val launcher: CarOrderLauncher,
    private val creditCarRepository: CreditCarRepository,
    private val analytics: CarOrderAnalytics,
) : ReplyViewModel<CarOrderAction, CarOrderUiState, CarOrderEffect>(CarOrderUiState()) {

    /**
     * Stays empty until createLead succeeds and is then passed as is into CarOtpBehavior.
     */
    private var leadId by atomic(String.empty)
    /**
     * Cities from the last loaded order page; while it is empty the city picker opens with no
     * entries and any City result matches nothing.
     */
    private var cities by atomic(emptyList<CarOrderPage.City>())

    init {
        loadOrderPage()
    }

    override fun action(action: CarOrderAction) {
        when (action) {
            is CarOrderAction.OnBackButtonClicked -> onBackButtonClicked()
            is CarOrderAction.OnActionButtonClicked -> onActionButtonClicked()
            is CarOrderAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is CarOrderAction.OnCitySelectionClicked -> onCitySelectionClicked()
            is CarOrderAction.OnDealershipSelectionClicked -> onDealershipSelectionClicked()
            is CarOrderAction.OnFullNameChanged -> onFullNameChanged(action.fullName)
            is CarOrderAction.OnAgreementCheckChanged -> onAgreementCheckChanged(action.isChecked)
            is CarOrderAction.OnAgreementLinkClicked -> onAgreementLinkClicked(action.url)
            is CarOrderAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(CarOrderEffect.CloseScreen)
    }

    private fun onActionButtonClicked() {
        loadOrderPage()
    }

    /**
     * A missing dealer is reported to analytics and to the OTP behavior as empty strings rather
     * than blocking the step.
     */
    private fun onPrimaryButtonClicked() {
        analytics.onContinueClicked(
            uiState.value.carModelName,
            uiState.value.selectedDealer?.id ?: "",
            uiState.value.selectedDealer?.name ?: "",
        )
        // The name is trimmed here because onFullNameChanged keeps trailing whitespace so the user
        // can type the next word.
        val otpLauncher = OtpLauncher(
            otpBehavior = CarOtpBehavior(
                leadId = leadId,
                dealerId = uiState.value.selectedDealer?.id ?: "",
                fullName = uiState.value.fullName.trim(),
            ),
            otpLength = 6,
        )
        setEffectSafely(CarOrderEffect.OpenOtpScreen(otpLauncher))
    }

    private fun onCitySelectionClicked() {
        // City and dealer pickers share the same resultKey, so onNavigationResult tells their
        // results apart only by locationType.
        setEffectSafely(
            CarOrderEffect.OpenCarLocationScreen(
                launcher = CarLocationLauncher(
                    resultKey = CarOrderViewModel::class.java.name,
                    locationType = LocationType.City,
                    locations = cities.map { city ->
                        LocationDvo(
                            id = city.id,
                            name = city.name,
                        )
                    },
                ),
            ),
        )
    }

    private fun onDealershipSelectionClicked() {
        val city = uiState.value.selectedCity

        // Dealers come from the selected city, so without one the picker is not opened and an
        // error snackbar is shown instead.
        if (city == null) {
            setEffectSafely(
                CarOrderEffect.ShowSnackbar(
                    message = ResourceText.Res(R.string.mfs_select_city_error),
                    snackbarType = SnackbarType.Error,
                ),
            )
            return
        }

        setEffectSafely(
            CarOrderEffect.OpenCarLocationScreen(
                launcher = CarLocationLauncher(
                    resultKey = CarOrderViewModel::class.java.name,
                    locationType = LocationType.Dealer,
                    locations = city.dealers.map { dealer ->
                        LocationDvo(
                            id = dealer.id,
                            name = dealer.name,
                        )
                    },
                ),
            ),
        )
    }

    private fun onFullNameChanged(fullName: String) {
        // The length limit applies to the unfiltered text, so a long string is refused even if
        // filtering would have shortened it.
        if (fullName.length > FULL_NAME_MAX_LENGTH) return

        // Keep only letters, whitespace, hyphens and apostrophes
        val filtered = fullName.filter { char ->
            char.isLetter() || char.isWhitespace() || char == '-' || char == '\''
        }.trimStart()
        // Any run of whitespace becomes one space, e.g. "  Ann \t Lee!" is filtered to "Ann \t
        // Lee" and then collapsed to "Ann Lee".
        val collapsed = filtered.replace(Regex("\\s+"), FULL_NAME_DELIMITER)

        setState(uiState.value.copy(fullName = collapsed))
    }

    private fun onAgreementCheckChanged(isChecked: Boolean) {
        setState(uiState.value.copy(isAgreementChecked = isChecked))
    }

    private fun onAgreementLinkClicked(url: String) {
        setEffectSafely(CarOrderEffect.OpenBrowser(url))
    }

    /**
     * Results that are not CarLocationResult are ignored.
     */
    private fun onNavigationResult(result: Any?) {
        if (result is CarLocationResult) {
            when (result.locationType) {
                LocationType.City -> {
                    val city = cities.find { it.id == result.locationId }

                    // Picking the same city again returns early and keeps the dealer; a different
                    // city clears the dealer because dealers belong to a city.
                    if (city == null || city == uiState.value.selectedCity) return

                    setState(
                        uiState.value.copy(
                            selectedCity = city,
                            selectedDealer = null,
                        ),
                    )
                }

                LocationType.Dealer -> {
                    // The dealer is searched only within the currently selected city, so an id
                    // from another city or with no city selected is ignored.
                    val dealer = uiState.value.selectedCity
                        ?.dealers
                        ?.find { it.id == result.locationId }

                    if (dealer == null) return

                    setState(uiState.value.copy(selectedDealer = dealer))
                }
            }
        }
    }

    private fun loadOrderPage() {
        // A failure in either repository call puts the screen into LCEState.Error; the action
        // button reruns the whole sequence, including creating a new lead.
        viewModelScope.launchSafe(
            onError = { e ->
                setState(uiState.value.copy(lceState = LCEState.Error(e)))
            },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            // Lead creation must come first because the order page is requested with the returned
            // lead id.
            val lead: Lead = creditCarRepository.createLead(launcher.carModelId)
            leadId = lead.id

            val orderPage = creditCarRepository.getOrderPage(leadId)
            cities = orderPage.cities

            // fullName is overwritten with the server value on every load, replacing whatever the
            // user typed.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    toolbarTitle = orderPage.name,
                    carModelName = orderPage.carModel.title,
                    carModelLabel = orderPage.carModel.subtitle,
                    fullName = orderPage.fullName,
                    phoneNumber = orderPage.phone.toPhoneFormat(),
                    primaryButtonText = orderPage.primaryButtonText,
                    agreement = orderPage.agreement,
                ),
            )
        }
    }
}
