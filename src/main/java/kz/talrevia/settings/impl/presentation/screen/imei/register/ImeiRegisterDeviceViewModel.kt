/*
 * Runs a device registration screen. On creation it loads text contents for the REGISTER code into
 * UI state. User actions then either edit that state or emit one-shot effects. The document choice
 * and the typed numbers all feed a single uin field, which is the only value sent at registration.
 * A non-null reply is posted as a success result for the devices list and logged before the screen
 * closes. A failure is logged to analytics and shown as an error snackbar when it has a message.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import androidx.lifecycle.viewModelScope
import kz.talrevia.settings.impl.domain.model.imei.ImeiDeviceDocumentType
import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics
import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiActionSuccessfulResult
import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiMyDevicesFragment
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class ImeiRegisterDeviceViewModel(
    private val navigationResultManager: NavigationResultManager,
    private val imeiRepository: ImeiRepository,
    private val imeiAnalytics: ImeiAnalytics,
) : ReplyViewModel<ImeiRegisterDeviceAction, ImeiRegisterDeviceUiState, ImeiRegisterDeviceEffect>(
    initialUiState = ImeiRegisterDeviceUiState(),
) {

    init {
        // Contents load as soon as the view model exists, and OnRefresh runs the same load again.
        getData()
    }

    override fun action(action: ImeiRegisterDeviceAction) {
        when (action) {
            is ImeiRegisterDeviceAction.OnCloseClicked -> setEffectSafely(ImeiRegisterDeviceEffect.CloseScreen)
            is ImeiRegisterDeviceAction.OnRefresh -> getData()
            is ImeiRegisterDeviceAction.OnRegisterClicked -> registerNumber()
            is ImeiRegisterDeviceAction.OnRegisterInfoClicked -> openInfoBottomSheet()
            is ImeiRegisterDeviceAction.OnRegisterDocumentInfoClicked -> openDocumentInfoBottomSheet()
            is ImeiRegisterDeviceAction.OnDocumentTypeSelected -> documentTypeSelect(action.type)
            is ImeiRegisterDeviceAction.OnInputWidgetChanged -> onInputWidgetChange(action.type, action.number)
            is ImeiRegisterDeviceAction.OnAgreementChanged -> setState(
                uiState.value.copy(
                    isAgreementChecked = !uiState.value.isAgreementChecked,
                )
            )
        }
    }

    /**
     * Shows Loading, then fills Content from the contents. The first option supplies the passport
     * texts and the last supplies the IIN texts, so a single option fills both. Selections and
     * inputs are reset, so a refresh discards anything typed.
     */
    private fun getData() {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val contents: ImeiContents = imeiRepository.getImeiContents(code = REGISTER)

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    description = contents.description,
                    myNumberLabel = contents.inputs.firstOrNull()?.placeholder.orEmpty(),
                    myNumberName = contents.inputs.firstOrNull()?.value.orEmpty(),
                    registerDocumentTitle = contents.title,
                    iinLabel = contents.options.lastOrNull()?.subtitle.orEmpty(),
                    passportSubtitle = contents.options.lastOrNull()?.placeholder.orEmpty(),
                    passportNumberLabel = contents.options.firstOrNull()?.placeholder.orEmpty(),
                    iinSelectionWrapperTitle = contents.options.lastOrNull()?.title.orEmpty(),
                    passportSelectionWrapperTitle = contents.options.firstOrNull()?.title.orEmpty(),
                    agreementText = contents.checkboxText,
                    registerButton = contents.buttons.firstOrNull()?.title.orEmpty(),
                    bottomSheetInfo = immutableListOf(contents.bottomSheets),
                    isIINSelected = false,
                    isAgreementChecked = false,
                    isPassportNumberSelected = false,
                    iin = String.empty,
                    passport = String.empty,
                    uin = String.empty,
                )
            )
        }
    }

    // Selecting a document type clears the input of the other type.
    private fun documentTypeSelect(type: ImeiDeviceDocumentType) {
        // Because the other field is cleared, switching from IIN to PASSPORT and back to IIN
        // leaves uin empty until the user types again.
        when (type) {
            ImeiDeviceDocumentType.IIN -> setState(
                uiState.value.copy(
                    isIINSelected = true, isPassportNumberSelected = false,
                    passport = String.empty, uin = uiState.value.iin
                )
            )

            ImeiDeviceDocumentType.PASSPORT -> setState(
                uiState.value.copy(
                    isIINSelected = false, isPassportNumberSelected = true,
                    iin = String.empty, uin = uiState.value.passport
                )
            )
        }
    }

    /**
     * Input is cut to the length cap before it is trimmed, so leading spaces count toward the cap.
     * For IIN, " 123456789012" is cut to " 12345678901" and trimmed to 11 digits. Each edit also
     * overwrites uin, so uin follows the field edited last.
     */
    private fun onInputWidgetChange(type: ImeiDeviceDocumentType, number: String) {
        when (type) {
            ImeiDeviceDocumentType.IIN -> setState(
                uiState.value.copy(
                    iin = number.take(n = IIN_LENGTH).trim(),
                    uin = number.take(n = IIN_LENGTH).trim()
                )
            )

            ImeiDeviceDocumentType.PASSPORT -> setState(
                uiState.value.copy(
                    passport = number.take(n = PASSPORT_NUMBER_LENGTH).trim(),
                    uin = number.take(n = PASSPORT_NUMBER_LENGTH).trim()
                )
            )
        }
    }

    private fun registerNumber() {
        // On failure the screen stays open. A throwable without a message is reported to analytics
        // only and shows no snackbar.
        viewModelScope.launchSafe(onError = { throwable ->
            imeiAnalytics.onRegisterFailed(throwable)
            throwable.message?.let { message ->
                setEffectSafely(
                    ImeiRegisterDeviceEffect.ShowSnackBar(
                        message = ResourceText.String(value = message), snackbarType = SnackbarType.Error
                    )
                )
            }
        }) {
            // uin is sent as stored, and the agreement checkbox and the number length are not
            // checked here.
            val result = imeiRepository.registerDevice(uin = uiState.value.uin)
            // A null reply posts no result and logs no success, but the screen still closes below.
            if (result != null) {
                // The result is keyed by the devices fragment's class name, so only a listener
                // registered under that key receives the message.
                navigationResultManager.sendResult(
                    result = ImeiActionSuccessfulResult(message = result, snackbarType = SnackbarType.Success),
                    key = ImeiMyDevicesFragment::class.java.name,
                )
                imeiAnalytics.onRegisterSuccessfully()
            }
            setEffectSafely(ImeiRegisterDeviceEffect.CloseScreen)
        }
    }

    private fun openInfoBottomSheet() {
        // Takes the first bottom sheet entry. If the list is empty, no effect is emitted.
        uiState.value.bottomSheetInfo.firstOrNull()?.let {
            setEffectSafely(
                ImeiRegisterDeviceEffect.OpenInfoBottomSheet(
                    ImeiInfoBottomSheetLauncher(
                        title = it.title,
                        subtitle = it.subtitle,
                        button = it.buttons.firstOrNull()?.title.orEmpty()
                    )
                )
            )
        }
    }

    private fun openDocumentInfoBottomSheet() {
        // Takes the last entry and marks it as document info, so a one-entry list opens the same
        // content as the general info sheet.
        uiState.value.bottomSheetInfo.lastOrNull()?.let {
            setEffectSafely(
                ImeiRegisterDeviceEffect.OpenInfoBottomSheet(
                    ImeiInfoBottomSheetLauncher(
                        title = it.title,
                        subtitle = it.subtitle,
                        button = it.buttons.firstOrNull()?.title.orEmpty(),
                        isDocumentInfo = true,
                    )
                )
            )
        }
    }
}

/**
 * Maximum number of IIN characters kept from the input, applied before trimming.
 */
private const val IIN_LENGTH = 12

/**
 * Maximum number of passport characters kept from the input, applied before trimming.
 */
private const val PASSPORT_NUMBER_LENGTH = 15

/**
 * Content code passed to getImeiContents to select this screen's texts.
 */
private const val REGISTER = "REGISTER"
