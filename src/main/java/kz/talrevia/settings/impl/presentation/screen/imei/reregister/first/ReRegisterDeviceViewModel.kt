/*
 * Drives the first re-register-device screen by filling the UI state with the IMEI from the
 * launcher and the phone number from the session repository, then turning user actions into state
 * changes or one-shot effects. Actions switch between IIN and document-number entry, close the
 * screen or open the detail, and Continue checks whichever field is active. A value that passes is
 * packed with the IMEI and phone number into a launcher for the second screen. A value that fails
 * raises a warning snackbar and stops there.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import androidx.lifecycle.viewModelScope
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondLauncher
import kz.talrevia.settings.impl.presentation.utils.UINUtils
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class ReRegisterDeviceViewModel(
    private val launcher: ReRegisterDeviceLauncher,
    private val userSessionRepository: UserSessionRepository,
) : ReplyViewModel<
        ReRegisterDeviceAction,
        ReRegisterDeviceUiState,
        ReRegisterDeviceEffect>(
    initialUiState = ReRegisterDeviceUiState()
) {
    /**
     * Runs at construction, so the IMEI and phone number are in state before the screen handles
     * any action.
     */
    init {
        getData()
    }

    override fun action(action: ReRegisterDeviceAction) {
        when (action) {
            ReRegisterDeviceAction.OnCloseClick -> setEffectSafely(ReRegisterDeviceEffect.CloseScreen)
            // The entry mode is kept only in isIINViewVisible, and controlValuesForRegisterDevice
            // later reads it to decide which of the two typed values to check.
            ReRegisterDeviceAction.OnDocNumberSelected -> setState(uiState.value.copy(isIINViewVisible = false))
            ReRegisterDeviceAction.OnIinSelected -> setState(uiState.value.copy(isIINViewVisible = true))
            is ReRegisterDeviceAction.OnContinueClick -> controlValuesForRegisterDevice(
                uin = action.uin,
                docNumber = action.docNumber
            )

            ReRegisterDeviceAction.OnInfoClick -> {
                setEffectSafely(ReRegisterDeviceEffect.OpenDetail)
            }
        }
    }

    private fun getData() {
        // The handlers passed here turn a failure into a warning snackbar through onError and hide
        // the progress indicator set below through onFinally.
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally,
        ) {
            // Progress is switched on in the same copy that stores imei and msisdn, and onFinally
            // switches it off again.
            setState(
                uiState.value.copy(
                    isProgressVisible = true,
                    imei = launcher.imei,
                    msisdn = userSessionRepository.getMsisdnNumber()
                )
            )
        }
    }

    private fun onError(throwable: Throwable) {
        setEffectSafely(
            ReRegisterDeviceEffect.ShowSnackbar(
                message = ResourceText.String(throwable.message.orEmpty()),
                snackbarType = SnackbarType.Warning
            )
        )
    }

    private fun onFinally() {
        setState(uiState.value.copy(isProgressVisible = false))
    }

    /**
     * The mode comes from state, not from which argument holds text. With isIINViewVisible true
     * only uin is checked and docNumber is ignored, and the reverse holds otherwise. Either way
     * the chosen string is what reaches the next screen.
     */
    private fun controlValuesForRegisterDevice(uin: String, docNumber: String) {
        val cleanUINNumber = UINUtils.getCleanUINNumber(uin)
        val value = if (uiState.value.isIINViewVisible) {
            // The check runs on the cleaned form, and that cleaned form, not the raw input, is
            // what gets forwarded.
            when (UINUtils.isValidUIN(cleanUINNumber)) {
                true -> cleanUINNumber
                false -> {
                    setEffectSafely(
                        ReRegisterDeviceEffect.ShowSnackbar(
                            message = ResourceText.Res(R.string.settings_my_devices_invalid_uin),
                            snackbarType = SnackbarType.Warning
                        )
                    )
                    // Returning here skips navigation, so an invalid IIN leaves the user on this
                    // screen with only the snackbar.
                    return
                }
            }
        } else {
            // Only emptiness is tested, so a document number of a single space passes and is
            // forwarded as it is.
            when (docNumber.isEmpty()) {
                false -> docNumber
                true -> {
                    setEffectSafely(
                        ReRegisterDeviceEffect.ShowSnackbar(
                            message = ResourceText.Res(R.string.settings_my_devices_empty_doc_number),
                            snackbarType = SnackbarType.Warning
                        )
                    )
                    return
                }
            }
        }
        navigateToReRegistrationSecondFragment(value)
    }

    /**
     * The value goes into the uin field whether it is an IIN or a document number. The msisdn is
     * read again from the repository rather than from state, while the imei comes from state.
     */
    private fun navigateToReRegistrationSecondFragment(value: String) {
        setEffectSafely(
            ReRegisterDeviceEffect.OpenReRegisterSecond(
                launcher = ReRegisterDeviceSecondLauncher(
                    imei = uiState.value.imei,
                    msisdn = userSessionRepository.getMsisdnNumber(),
                    uin = value
                )
            )
        )
    }
}
