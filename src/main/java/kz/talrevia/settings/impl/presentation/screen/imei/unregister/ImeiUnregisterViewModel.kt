/*
 * Drives the screen that deregisters a device IMEI from the signed-in user's number. On creation
 * it loads the screen's texts from the repository for the UNREGISTER code and shows them once
 * loaded. The user picks IIN or passport and types a number, and both steps write into the shared
 * uin field. The unregister action sends the phone number, the IMEI from the launcher and that
 * uin, passes any success message back to the devices screen, and closes. Each state change copies
 * the current uiState value, and one-off events such as closing, snackbars and bottom sheets are
 * sent through setEffectSafely.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import androidx.lifecycle.viewModelScope
import kz.talrevia.settings.impl.domain.model.imei.ImeiDeviceDocumentType
import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics
import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiActionSuccessfulResult
import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiMyDevicesFragment
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * The IIN input is cut to this many characters before trimming, so pasting 13 digits keeps only
 * the first 12.
 */
private const val IIN_LENGTH = 12
/**
 * The passport input is limited the same way, by cutting it before trimming.
 */
private const val PASSPORT_NUMBER_LENGTH = 15
/**
 * The content code passed to getImeiContents, which selects the texts for the deregistration
 * screen.
 */
private const val UNREGISTER = "UNREGISTER"

internal class ImeiUnregisterViewModel(
    private val navigationResultManager: NavigationResultManager,
    private val imeiRepository: ImeiRepository,
    private val launcher: ImeiUnregisterLauncher,
    private val userSessionRepository: UserSessionRepository,
    private val imeiAnalytics: ImeiAnalytics,
) : ReplyViewModel<ImeiUnregisterAction, ImeiUnregisterUiState, ImeiUnregisterEffect>(
    initialUiState = ImeiUnregisterUiState()
) {

    /**
     * Loading starts at construction, so the screen shows Loading without waiting for a first
     * action.
     */
    init {
        getData()
    }

    override fun action(action: ImeiUnregisterAction) {
        when (action) {
            is ImeiUnregisterAction.OnCloseClicked -> setEffectSafely(ImeiUnregisterEffect.CloseScreen)
            is ImeiUnregisterAction.OnRefresh -> getData()
            is ImeiUnregisterAction.OnRegisterClicked -> unregisterNumber()
            is ImeiUnregisterAction.OnUnregisterInfoClicked -> openInfoBottomSheet()
            is ImeiUnregisterAction.OnUnregisterDocumentInfoClicked -> openDocumentInfoBottomSheet()
            is ImeiUnregisterAction.OnDocumentTypeSelected -> documentTypeSelect(type = action.type)
            is ImeiUnregisterAction.OnInputWidgetChanged -> onInputWidgetChange(
                type = action.type,
                number = action.number,
            )
            is ImeiUnregisterAction.OnAgreementChanged -> {
                // The state is flipped instead of read from the action, so every event toggles the
                // checkbox, and two events in a row leave it as it was.
                setState(
                    uiState.value.copy(
                        isAgreementChecked = !uiState.value.isAgreementChecked,
                    )
                )
            }
        }
    }

    /**
     * First sets Loading, then replaces the whole screen state with Content built from the
     * response; OnRefresh runs this same path again.
     */
    private fun getData() {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading,
                )
            )

            // The mapping below takes entries by position. The first option fills the passport
            // labels and the last option fills the IIN labels, so a response with one option fills
            // both from the same entry. Missing entries become empty strings.
            val contents = imeiRepository.getImeiContents(
                code = UNREGISTER,
                imei = launcher.imei,
            )

            // Loaded content also resets the document selection and the agreement checkbox
            val updatedState = uiState.value.copy(
                lceState = LCEState.Content,
                description = contents.description,
                myNumberLabel = contents.inputs.firstOrNull()?.placeholder.orEmpty(),
                myNumberName = contents.inputs.firstOrNull()?.value.orEmpty(),
                agreementText = contents.checkboxText,
                unregisterDocumentTitle = contents.title,
                iinSelectionWrapperTitle = contents.options.lastOrNull()?.title.orEmpty(),
                iinLabel = contents.options.lastOrNull()?.placeholder.orEmpty(),
                passportSubtitle = contents.options.lastOrNull()?.subtitle.orEmpty(),
                passportSelectionWrapperTitle = contents.options.firstOrNull()?.title.orEmpty(),
                passportNumberLabel = contents.options.firstOrNull()?.placeholder.orEmpty(),
                unregisterButton = contents.buttons.firstOrNull()?.title.orEmpty(),
                bottomSheetInfo = immutableListOf(contents.bottomSheets),
                isIINSelected = false,
                isAgreementChecked = false,
                isPassportNumberSelected = false,
                iin = String.empty,
                passport = String.empty,
                uin = String.empty,
            )

            setState(
                updatedState,
            )
        }
    }

    /**
     * Choosing a type clears the other document field and copies the chosen field's current text
     * into uin. For example, switching to PASSPORT while iin is "123" and passport is empty leaves
     * both iin and uin empty.
     */
    private fun documentTypeSelect(type: ImeiDeviceDocumentType) {
        when (type) {
            ImeiDeviceDocumentType.IIN -> setState(
                uiState.value.copy(
                    isIINSelected = true,
                    isPassportNumberSelected = false,
                    passport = String.empty,
                    uin = uiState.value.iin,
                )
            )

            ImeiDeviceDocumentType.PASSPORT -> setState(
                uiState.value.copy(
                    isPassportNumberSelected = true,
                    isIINSelected = false,
                    iin = String.empty,
                    uin = uiState.value.passport,
                )
            )
        }
    }

    /**
     * The text is cut before it is trimmed, so leading spaces count toward the limit. For example,
     * two spaces plus 12 digits keep only 10 digits after take(12) and trim. The selected type is
     * not checked here; uin takes whichever field was edited.
     */
    private fun onInputWidgetChange(type: ImeiDeviceDocumentType, number: String) {
        when (type) {
            ImeiDeviceDocumentType.IIN -> {
                val validNumber = number
                    .take(IIN_LENGTH)
                    .trim()
                setState(
                    uiState.value.copy(
                        iin = validNumber,
                        uin = validNumber,
                    )
                )
            }

            ImeiDeviceDocumentType.PASSPORT -> {
                val validNumber = number
                    .take(PASSPORT_NUMBER_LENGTH)
                    .trim()
                setState(
                    uiState.value.copy(
                        passport = validNumber,
                        uin = validNumber,
                    )
                )
            }
        }
    }

    /**
     * On failure, analytics records the error, and a snackbar appears only when the error has a
     * message. On success, the screen closes whether or not the response had a message.
     */
    private fun unregisterNumber() {
        viewModelScope.launchSafe(
            onError = { error ->
                imeiAnalytics.onDeregisterFailed(error)
                error.message?.let {
                    ImeiUnregisterEffect.ShowSnackBar(
                        message = ResourceText.String(it),
                        snackbarType = SnackbarType.Error,
                    ).also(::setEffectSafely)
                }
            },
        ) {
            val responseMessage = imeiRepository.unregisterDevice(
                phoneNumber = userSessionRepository.getMsisdnNumber(),
                imei = launcher.imei,
                uin = uiState.value.uin,
            )

            // A null response message sends no result and logs no success analytics. The result is
            // keyed by the devices fragment's class name, so that screen receives the success
            // snackbar.
            responseMessage?.let {
                navigationResultManager.sendResult(
                    result = ImeiActionSuccessfulResult(
                        message = it,
                        snackbarType = SnackbarType.Success,
                    ),
                    key = ImeiMyDevicesFragment::class.java.name,
                )
                imeiAnalytics.onSuccessfullyDeregistered()
            }

            // Reached only when unregisterDevice returns without throwing, after the optional
            // result was sent.
            ImeiUnregisterEffect.CloseScreen.let(::setEffectSafely)
        }
    }

    /**
     * Uses the first bottom sheet entry, while the document info path uses the last. With one
     * entry, both open the same texts. The button text falls back to an empty string when the
     * entry has no buttons.
     */
    private fun openInfoBottomSheet() {
        uiState.value.bottomSheetInfo.firstOrNull()
            ?.let { bottomSheetInfo ->
                setEffectSafely(
                    ImeiUnregisterEffect.OpenInfoBottomSheet(
                        launcher = ImeiInfoBottomSheetLauncher(
                            title = bottomSheetInfo.title,
                            subtitle = bottomSheetInfo.subtitle,
                            button = bottomSheetInfo.buttons.firstOrNull()?.title.orEmpty(),
                        )
                    )
                )
            }
    }

    /**
     * Same as the general info sheet, but with isDocumentInfo set to true.
     */
    private fun openDocumentInfoBottomSheet() {
        uiState.value.bottomSheetInfo.lastOrNull()
            ?.let { bottomSheetInfo ->
                setEffectSafely(
                    ImeiUnregisterEffect.OpenInfoBottomSheet(
                        launcher = ImeiInfoBottomSheetLauncher(
                            title = bottomSheetInfo.title,
                            subtitle = bottomSheetInfo.subtitle,
                            button = bottomSheetInfo.buttons.firstOrNull()?.title.orEmpty(),
                            isDocumentInfo = true,
                        )
                    )
                )
            }
    }
}
