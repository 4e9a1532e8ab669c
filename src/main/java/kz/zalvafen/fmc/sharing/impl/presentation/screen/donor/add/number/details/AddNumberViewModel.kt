/*
 * Drives the add-number screen: loads a page description, tracks the phone, name and device choice
 * the user enters, decides when the main button is enabled, and sends the invitation. Loading
 * starts in init; loadPage stores the page in addNumberPageInfo and inputDescriptions, which the
 * confirmation, device selector and SIM check paths later read. User actions arrive through
 * action(), while results from the device selector and bottom sheets come back as
 * OnInterceptionNavigationResult and are routed by their runtime type or value. Phone and device
 * changes both pass through setChangedBaseInfo, which for routers starts an asynchronous SIM check
 * that may later enable the button.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.utils.ext.getPhoneWithCountryCode
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher
import kz.zalvafen.fmc.sharing.impl.domain.exception.InvitationException
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.InputDescription
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetails
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsInput
import kz.zalvafen.fmc.sharing.impl.domain.repository.AddNumberRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.mapper.AddNumberConfirmationDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.mapper.DeviceSelectorDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector.DeviceSelectorLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior.InvitationExceptionBottomSheetButtonResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.mapper.InvitationExceptionBottomSheetButtonDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo

private const val PHONE_INPUT_CODE = "phone_number"
private const val NAME_INPUT_CODE = "name"
private const val DEVICE_SELECTOR_INPUT_CODE = "device_selector"
private const val ADD_NUMBER_CONFIRMATION_BUTTON_ACTION = "sending_invite"
private const val M2M_DEVICE_CODE = "M2M"
private const val ROUTER_DEVICE_CODE = "ROUTER"

/**
 * State and the effect channel live in the ChannelScreenController delegate, which starts from the
 * default AddNumberUiState, so the first frame shows loading.
 */
internal class AddNumberViewModel(
    private val addNumberRepository: AddNumberRepository,
    private val buttonDvoModelMapper: MainButtonDvoModelMapper,
    private val deviceSelectorDvoMapper: DeviceSelectorDvoMapper,
    private val confirmationDvoMapper: AddNumberConfirmationDvoMapper,
    private val exceptionBottomSheetButtonDvoMapper: InvitationExceptionBottomSheetButtonDvoMapper,
    private val addNumberLauncher: AddNumberLauncher,
    private val sharingAnalytics: SharingAnalytics
) : ViewModel(), ScreenController<AddNumberAction, AddNumberUiState, AddNumberEffect> by ChannelScreenController(
    AddNumberUiState()
) {

    /**
     * Null until loadPage succeeds; while null, the confirmation and device selector mappers
     * receive null, and ApiErrors during addNumber produce an error screen instead of a snackbar.
     */
    private val addNumberPageInfo = MutableStateFlow<NumberDetails?>(null)
    /**
     * Holds no list until loadPage sets it; getSimStatus uses it to turn a SIM rejection reason
     * code into display text.
     */
    private val inputDescriptions = AtomicReference<List<InputDescription>>()

    init {
        loadPage()
    }

    override fun action(action: AddNumberAction) {
        when (action) {
            AddNumberAction.OnBackClick -> setEffectSafely(AddNumberEffect.OpenPreviousScreen)
            AddNumberAction.OnAddNumberButtonClick -> openConfirmationBottomSheet()
            AddNumberAction.OnBecomeClientButtonClick -> setEffectSafely(AddNumberEffect.OpenBecomeClientScreen)
            is AddNumberAction.OnDeviceSelectorClick -> openDeviceSelector()
            is AddNumberAction.OnContactButtonClick -> checkContactPermission()
            is AddNumberAction.OnNameChanged -> onNameChanged(action.value)
            is AddNumberAction.OnPhoneChange -> onPhoneChanged(action.value)
            // Reloading replaces the inputs and resets deviceOption to the launcher's preset,
            // dropping a device chosen on this screen, while the typed phone and name values are
            // kept.
            AddNumberAction.OnReloadButtonClick -> loadPage()
            is AddNumberAction.OnInterceptionNavigationResult -> {
                // Carries results from the device selector and the bottom sheets; see
                // interceptNavigationResult for how each kind is handled.
                interceptNavigationResult(action.result)
            }
        }
    }

    private fun checkContactPermission() {
        setEffectSafely(AddNumberEffect.CheckContactPermission)
    }

    /**
     * Picks the confirmation text by device code: "ROUTER" uses the router text, "M2M" the
     * smart-device text, and any other code, or no device, the smartphone text.
     */
    private fun openConfirmationBottomSheet() {
        val choosedDeviceOption = uiState.value.deviceOption
        val confirmationDvo = when (choosedDeviceOption?.code) {
            "ROUTER" -> {
                confirmationDvoMapper.map(addNumberPageInfo.value?.routerAddNumberConfirmation)
            }
            "M2M" -> {
                confirmationDvoMapper.map(addNumberPageInfo.value?.smartDeviceAddNumberConfirmation)
            }
            else -> {
                confirmationDvoMapper.map(addNumberPageInfo.value?.smartPhoneAddNumberConfirmation)
            }
        }
        setEffectSafely(
            AddNumberEffect.OpenConfirmationBottomSheet(
                confirmationDvo,
                uiState.value.phoneValue
            )
        )
        // Analytics receives an empty code when no device is chosen.
        sharingAnalytics.onSendAnInvitationButtonClick(uiState.value.deviceOption?.code ?: "")
    }

    /**
     * statusLoading is set before the request and always cleared in onFinally; a failure shows its
     * message as an error snackbar and leaves isButtonEnable as setChangedBaseInfo left it.
     */
    private fun getSimStatus(msisdn: String) {
        setState(uiState.value.copy(statusLoading = true))
        viewModelScope.launchSafe(
            onFinally = {
                setState(uiState.value.copy(statusLoading = false))
            },
            onError = {
                setEffect(
                    AddNumberEffect.ShowSnackbar(
                        ResourceText.String(it.message.orEmpty()),
                        snackbarType = SnackbarType.Error
                    )
                )
            }
        ) {
            val simData = addNumberRepository.getSimStatus(msisdn)
            // For an invalid SIM, the message is the title of the input description whose code
            // equals the reason; with no match the message is null, so the button stays disabled
            // without any text.
            val message =
                if (simData.valid.not()) {
                    val reason = simData.reason
                    inputDescriptions.get().firstOrNull { inputDescription ->
                        inputDescription.code == reason
                    }?.title
                } else {
                    null
                }
            // Discards stale answers: if the user typed 7011234567 and then changed the number
            // before the reply came back, the old reply no longer matches phoneValue and is
            // ignored. For routers this is the only place that can enable the button.
            if (uiState.value.phoneValue == msisdn) {
                setState(
                    uiState.value.copy(
                        isButtonEnable = simData.valid,
                        snackBarMessage = message
                    )
                )
            }
        }
    }

    private fun onNameChanged(value: String) {
        setState(uiState.value.copy(nameValue = value))
    }

    private fun onPhoneChanged(value: String) {
        // Both the new and the stored value are normalised the same way, so they can be compared
        // directly.
        val formattedValue = takeFormattedPhoneNumber(value)
        val oldPhoneNumberLength = takeFormattedPhoneNumber(uiState.value.phoneValue).length
        val newPhoneNumberLength = formattedValue.length
        // When both the old and new values are the same full 10-digit number, nothing changes.
        // Because the formatted value is cut to 10 characters, a further keystroke would yield the
        // same number and would otherwise rerun the router SIM check.
        if (oldPhoneNumberLength == 10 && newPhoneNumberLength == 10 &&
            formattedValue == takeFormattedPhoneNumber(uiState.value.phoneValue)
        ) {
            return
        }
        // Uses the current device, so typing never changes the selection.
        setChangedBaseInfo(uiState.value.deviceOption, formattedValue)
    }

    private fun checkForRouterType(
        deviceOption: DeviceOption?,
        phoneValue: String
    ) {
        // The check runs only for routers and only once the number has exactly 10 digits; shorter
        // input never triggers a request.
        if (deviceOption?.code == "ROUTER" && phoneValue.length == 10) {
            getSimStatus(phoneValue)
        }
    }

    private fun openDeviceSelector() {
        // Built from the loaded page's selector; before the page loads, the mapper gets null.
        val selectorDvo = deviceSelectorDvoMapper.map(addNumberPageInfo.value?.deviceSelector)
        val launcher = DeviceSelectorLauncher(
            deviceSelector = selectorDvo
        )
        setEffectSafely(AddNumberEffect.OpenDeviceSelectorScreen(launcher))
    }

    /**
     * Values of any other type are ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any?) {
        when (navigationResult) {
            is DeviceOption -> {
                val formattedPhoneValue = takeFormattedPhoneNumber(uiState.value.phoneValue)
                // The stored phone is normalised again so the button and router rules see the same
                // 10-digit form as when typing.
                setChangedBaseInfo(navigationResult, formattedPhoneValue)
            }
            "sending_invite" -> {
                // Matches the confirmation button's action string, so confirming the sheet sends
                // the invitation.
                addNumber()
            }
            is InvitationExceptionBottomSheetButtonResult -> {
                openDeviceShareSheetScreen(
                    navigationResult.code,
                    navigationResult.title,
                    navigationResult.message
                )
            }
        }
    }

    /**
     * Every phone or device change clears the previous SIM message and recomputes the button from
     * the local rules before any router check runs, so the button is never left enabled by an
     * answer meant for an earlier number.
     */
    private fun setChangedBaseInfo(option: DeviceOption?, phoneValue: String) {
        setState(
            uiState.value.copy(
                isButtonEnable = isButtonEnable(option, phoneValue),
                snackBarMessage = null,
                phoneValue = phoneValue,
                deviceOption = option
            )
        )
        checkForRouterType(option, phoneValue)
    }

    /**
     * Only the two listed codes open the share screen; buttons with any other code do nothing
     * here.
     */
    private fun openDeviceShareSheetScreen(code: String, title: String, message: String) {
        if (
            code == "TALREVIA_INVITE" ||
            code == "CHANGE_TARIFF_INVITE"
        ) {
            setEffectSafely(
                AddNumberEffect.OpenInviteShareScreen(
                    title = title,
                    message = message
                )
            )
        }
    }

    /**
     * Shows full-screen loading while sending and reads phone, name and device code from state at
     * that moment; on success it returns to Content and hands the repository result to the
     * previous screen.
     */
    private fun addNumber() {
        viewModelScope.launchSafe(
            onError = {
                handleInvitationError(it)
            }
        ) {
            setState(uiState.value.copy(loadingState = LCEState.Loading))
            val phoneNumber = uiState.value.phoneValue
            val numberName = uiState.value.nameValue
            // With no device selected, an empty device type is sent.
            val deviceCode = uiState.value.deviceOption?.code.orEmpty()
            val result = addNumberRepository.addNumber(
                phone = phoneNumber,
                name = numberName,
                deviceType = deviceCode
            )
            setState(uiState.value.copy(loadingState = LCEState.Content))
            setEffect(AddNumberEffect.OpenPreviousScreenWithResult(result))
        }
    }

    /**
     * InvitationException restores content and may open a bottom sheet; an ApiError after the page
     * has loaded keeps the form and shows a snackbar; any other BaseError, or an ApiError before
     * the page exists, switches to the full error state.
     */
    private fun handleInvitationError(error: Throwable) {
        when (error) {
            is InvitationException -> {
                setState(uiState.value.copy(loadingState = LCEState.Content))
                // Copies the exception's sheet into a display object, mapping each button so its
                // result can later come back through interceptNavigationResult.
                val bottomSheetDvo = InvitationExceptionBottomSheetDvo(
                    code = error.bottomSheet.code.name,
                    title = error.bottomSheet.title,
                    subtitle = error.bottomSheet.subtitle,
                    message = error.bottomSheet.message,
                    buttons = error.bottomSheet.buttons.map(exceptionBottomSheetButtonDvoMapper::map)
                )
                openInviteShareScreen(bottomSheetDvo)
            }

            is BaseError -> {
                if (error is ApiError && addNumberPageInfo.value != null) {
                    setState(uiState.value.copy(loadingState = LCEState.Content))
                    setEffectSafely(
                        AddNumberEffect.ShowSnackbar(
                            ResourceText.String(error.message.orEmpty()),
                            snackbarType = SnackbarType.Error
                        )
                    )
                } else {
                    setState(uiState.value.copy(loadingState = LCEState.Error(error)))
                }
            }
        }
    }

    private fun openInviteShareScreen(bottomSheetDvo: InvitationExceptionBottomSheetDvo) {
        // The sheet opens only for these two codes; otherwise the content is shown with no sheet.
        if (bottomSheetDvo.code == "INVITE_TO_TALREVIA"
            || bottomSheetDvo.code == "INVITE_CHANGE_TARIFF"
        ) {
            setEffectSafely(AddNumberEffect.OpenInvitationBottomSheet(bottomSheetDvo))
        }
    }

    /**
     * Requires a chosen device and exactly 10 digits, and is always false for routers, whose
     * button is enabled only by getSimStatus.
     */
    private fun isButtonEnable(option: DeviceOption?, phone: String): Boolean {
        return option != null && phone.length == 10 && option.code != "ROUTER"
    }

    /**
     * Removes the first "+7" from the result of getPhoneWithCountryCode and keeps at most 10
     * characters; if that call returned "+77011234567", the result would be "7011234567".
     */
    private fun takeFormattedPhoneNumber(value: String) =
        getPhoneWithCountryCode(value).replaceFirst("+7", String.empty).take(10)

    private fun loadPage() {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(loadingState = LCEState.Error(it)))
            }
        ) {
            // Set again here because a reload from the error state must show loading.
            setState(uiState.value.copy(loadingState = LCEState.Loading))
            val pageInfo = addNumberRepository.getAddNumberPage()
            addNumberPageInfo.value = pageInfo
            // Stored before state is published, so a SIM check started after the content appears
            // can find the descriptions.
            inputDescriptions.set(pageInfo.inputDescriptions)
            setState(
                uiState.value.copy(
                    loadingState = LCEState.Content,
                    title = pageInfo.caption,
                    phoneInput = pageInfo.inputs.getProperInput("phone_number"),
                    deviceSelectorInput = pageInfo.inputs.getProperInput("device_selector"),
                    nameInput = pageInfo.inputs.getProperInput("name"),
                    footer = pageInfo.numberDetailsFooter,
                    buttons = immutableListOf(pageInfo.buttons.map(buttonDvoModelMapper::map)),
                    deviceOption = getDeviceOptionFromLauncher(),
                    deviceSelector = pageInfo.deviceSelector
                )
            )
        }
    }

    /**
     * Returns the page option whose code equals the launcher's selectedDeviceCode; this is null
     * when nothing matches or the page has not loaded.
     */
    private fun getDeviceOptionFromLauncher(): DeviceOption? {
        return addNumberPageInfo.value?.deviceSelector?.options?.firstOrNull {
            it.code == addNumberLauncher.selectedDeviceCode
        }
    }

    /**
     * If several inputs share a code, the first one wins; if none matches, that input is null.
     */
    private fun List<NumberDetailsInput>.getProperInput(id: String): NumberDetailsInput? {
        return this.firstOrNull { it.code == id }
    }
}
