/*
 * Drives the contact phone screen: it loads the phone details, lets the user add, edit, save or
 * delete the number, and reports these steps to analytics. Actions arrive through action and go to
 * private handlers that copy the current ContactPhoneUiState and emit one-off effects such as
 * snackbars, the OTP screen or a bottom sheet. Network work runs in launchSafe blocks on
 * viewModelScope, and each passes its failures to handleFailedState, which chooses between a
 * snackbar and a fullscreen error by backend error code. Adding sends the OTP with
 * addContactOtpBehavior, and saving sends it with editContactOtpBehavior.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.getUnmaskedPhone
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.contact.phone.impl.R
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneDetails
import kz.zalvafen.fmc.contact.phone.impl.domain.repository.ContactPhoneRepository
import kz.zalvafen.fmc.contact.phone.impl.presentation.analytics.ContactPhoneAnalytics
import kz.zalvafen.fmc.contact.phone.impl.presentation.mapper.ContactPhoneDetailsButtonDvoMapper
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetButtonCode
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneDetailsButtonDvo
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import retrofit2.HttpException

private const val PS104_ERROR_CODE_ADD_EDIT_CONTACT_PHONE = "PS104"
private const val PS101_ERROR_CODE_UNKNOWN_CONTACT_PHONE = "PS101"
private const val PS105_ERROR_CODE_ADD_OR_EDIT_CONTACT_PHONE = "PS105"

internal class ContactPhoneViewModel(
    launcher: ContactPhoneLauncher,
    private val contactPhoneRepository: ContactPhoneRepository,
    private val detailsButtonDvoMapper: ContactPhoneDetailsButtonDvoMapper,
    private val addContactOtpBehavior: OtpBehavior,
    private val editContactOtpBehavior: OtpBehavior,
    private val contactPhoneAnalytics: ContactPhoneAnalytics,
) : ViewModel(),
    ScreenController<ContactPhoneAction, ContactPhoneUiState, ContactPhoneEffect> by DefaultScreenController(
            initialState = ContactPhoneUiState(),
        ) {

    /**
     * The screen-opened event is reported once per view model, before the first load starts.
     */
    init {
        contactPhoneAnalytics.onScreenOpened(launcher.navigationFragmentKey)
        loadPage()
    }

    override fun action(action: ContactPhoneAction) {
        // OnChangeFocus always clears the focus request and passes nothing from the action.
        when (action) {
            is ContactPhoneAction.OnBackPressed -> setEffectSafely(ContactPhoneEffect.OpenPreviousScreen)
            is ContactPhoneAction.OnReloadPage -> loadPage()
            is ContactPhoneAction.OnPhoneChange -> onPhoneChange(action.value)
            is ContactPhoneAction.OnChangeFocus -> onChangeFocus(false)
            is ContactPhoneAction.OnAddPhoneButtonClicked -> addContact()
            is ContactPhoneAction.OnEditPhoneButtonClicked -> onEditPhoneButtonClicked()
            is ContactPhoneAction.OnSavePhoneButtonClicked -> saveContact()
            is ContactPhoneAction.OnDeletePhoneButtonClicked -> openDeleteConfirmationBottomSheet()
            is ContactPhoneAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
        }
    }

    private fun interceptNavigationResult(navigationResult: Any) {
        // Any result other than EDIT or DELETE matches no branch and is ignored.
        when (navigationResult) {
            ContactPhoneBottomSheetButtonCode.EDIT -> onEditPhoneButtonClicked()
            ContactPhoneBottomSheetButtonCode.DELETE -> deleteContact()
        }
    }

    private fun loadPage() {
        viewModelScope.launchSafe(
            onError = ::handleFailedState
        ) {
            // Loading is set inside the coroutine, so a reload from the error state shows loading
            // again. A failure in getDetails reaches handleFailedState instead of the success
            // handler.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            handlePageLoadingSuccess(details = contactPhoneRepository.getDetails())
        }
    }

    private fun handlePageLoadingSuccess(details: ContactPhoneDetails) {
        // Focus is requested only when the loaded phone is empty, and the check uses the raw value
        // before unmasking.
        setState(
            uiState.value.copy(
                title = details.title,
                description = details.description,
                contactPhone = getUnmaskedPhone(details.contactPhone),
                buttons = immutableListOf(details.buttons.map(detailsButtonDvoMapper::map)),
                lceState = LCEState.Content,
                isAttemptSettingFocus = details.contactPhone.isEmpty()
            )
        )
    }

    private fun onChangeFocus(value: Boolean) {
        setState(
            uiState.value.copy(
                isAttemptSettingFocus = value
            )
        )
    }

    /**
     * Stores the unmasked form, so the length checks in addContact and saveContact count unmasked
     * characters.
     */
    private fun onPhoneChange(value: String) {
        setState(
            uiState.value.copy(
                contactPhone = getUnmaskedPhone(value)
            )
        )
    }

    /**
     * The focus flag is set first, and the following copy reads the updated uiState.value, so it
     * keeps that flag. The new list holds only SAVEPHONE, which makes isSavingPhone and
     * isPhoneFieldEnabled true and isAddingPhone false. Because no DELETEPHONE button remains,
     * deleteBottomSheet becomes null even though the sheets travel on the new button.
     */
    private fun onEditPhoneButtonClicked() {
        onChangeFocus(true)

        setState(
            uiState.value.copy(
                buttons = immutableListOf(
                    ContactPhoneDetailsButtonDvo(
                        code = "SAVEPHONE",
                        type = MainButtonType.Primary,
                        title = ResourceText.Res(R.string.add_contact_phone_save),
                        bottomSheets = uiState.value.deleteBottomSheets.orEmpty()
                    )
                )
            )
        )
    }

    /**
     * Validation runs before loadingButton is set. An early return still runs onFinally, which
     * clears the flag.
     */
    private fun addContact() {
        viewModelScope.launchSafe(
            onError = ::handleFailedState,
            onFinally = { setState(uiState.value.copy(loadingButton = false)) }
        ) {
            if (uiState.value.contactPhone.isBlank()) {
                showSnackbarInfo(
                    text = ResourceText.Res(R.string.add_contact_phone_is_empty),
                    type = SnackbarType.Error
                )
                return@launchSafe
            }

            // A blank value stops at the first check. A non-blank value under 10 characters, such
            // as a 9-character number, stops here, and in both cases no OTP is sent.
            if (uiState.value.contactPhone.length < 10) {
                showSnackbarInfo(
                    text = ResourceText.Res(R.string.add_contact_phone_is_invalid),
                    type = SnackbarType.Error
                )
                return@launchSafe
            }

            // The click is reported and the button shows loading only after the input passes both
            // checks.
            contactPhoneAnalytics.onAddContactButtonClicked()
            setState(uiState.value.copy(loadingButton = true))
            // If sendOtp throws, no effect is emitted and handleFailedState runs. The block
            // interval is narrowed to Int for the effect.
            val otpDetails = contactPhoneRepository.sendOtp(uiState.value.contactPhone)

            setEffectSafely(
                ContactPhoneEffect.OpenOtpScreen(
                    phoneNumber = uiState.value.contactPhone,
                    message = otpDetails.message,
                    blockInterval = otpDetails.blockInterval.toInt(),
                    otpId = otpDetails.otpId,
                    behavior = addContactOtpBehavior
                )
            )
        }
    }

    /**
     * Unlike addContact, this reports the click and sets loadingButton before validating, so
     * rejected input still records a save click; onFinally clears the flag either way.
     */
    private fun saveContact() {
        viewModelScope.launchSafe(
            onError = ::handleFailedState,
            onFinally = { setState(uiState.value.copy(loadingButton = false)) }
        ) {
            contactPhoneAnalytics.onSaveContactButtonClicked()
            setState(uiState.value.copy(loadingButton = true))

            if (uiState.value.contactPhone.isBlank()) {
                showSnackbarInfo(
                    text = ResourceText.Res(R.string.add_contact_phone_is_empty),
                    type = SnackbarType.Error
                )
                return@launchSafe
            }

            if (uiState.value.contactPhone.length < 10) {
                showSnackbarInfo(
                    text = ResourceText.Res(R.string.add_contact_phone_is_invalid),
                    type = SnackbarType.Error
                )
                return@launchSafe
            }

            // The only difference from the OTP effect in addContact is editContactOtpBehavior.
            val otpDetails = contactPhoneRepository.sendOtp(uiState.value.contactPhone)

            setEffectSafely(
                ContactPhoneEffect.OpenOtpScreen(
                    phoneNumber = uiState.value.contactPhone,
                    message = otpDetails.message,
                    blockInterval = otpDetails.blockInterval.toInt(),
                    otpId = otpDetails.otpId,
                    behavior = editContactOtpBehavior
                )
            )
        }
    }

    /**
     * Called only for the DELETE result of the confirmation bottom sheet. A failure reports the
     * HTTP status when the throwable is an HttpException and 0 otherwise, then goes through the
     * shared handling. A success reports once and leaves the screen with the message the
     * repository returned.
     */
    private fun deleteContact() {
        viewModelScope.launchSafe(
            onError = {
                contactPhoneAnalytics.onDeleteContactStatus(
                    "error",
                    (it as? HttpException)?.code() ?: 0
                )
                handleFailedState(it)
            },
            onFinally = { setState(uiState.value.copy(loadingButton = false)) }
        ) {
            setState(uiState.value.copy(loadingButton = true))

            val message = contactPhoneRepository.deleteContact()
            contactPhoneAnalytics.onDeleteContactStatus("success")

            setEffectSafely(
                ContactPhoneEffect.OpenPreviousScreenAfterContactDeleted(
                    message = message
                )
            )
        }
    }

    /**
     * The delete click is reported even when no confirmation sheet exists; deleteBottomSheet is
     * then null and nothing opens.
     */
    private fun openDeleteConfirmationBottomSheet() {
        contactPhoneAnalytics.onDeleteContactButtonClicked()
        uiState.value.deleteBottomSheet?.let { deleteBottomSheet ->
            setEffectSafely(
                ContactPhoneEffect.OpenDeleteConfirmationBottomSheet(
                    data = deleteBottomSheet
                )
            )
        }
    }

    /**
     * Calls the suspending setEffect directly, unlike the setEffectSafely calls elsewhere, so it
     * runs only from coroutines such as the launchSafe blocks and handleFailedState.
     */
    private suspend fun showSnackbarInfo(text: ResourceText, type: SnackbarType) {
        setEffect(ContactPhoneEffect.ShowSnackbar(message = text, snackbarType = type))
    }

    /**
     * Checks run in order and the first match returns. PS101 keeps the content and shows the
     * backend message. PS104 or PS105 first report an add or edit failure, chosen by the current
     * button mode, and then do the same. When neither mode is active, as with only a DELETEPHONE
     * button loaded, no add or edit status is sent.
     */
    private suspend fun handleFailedState(throwable: Throwable) {
        if (throwable is ApiError && throwable.backendErrorCode == "PS101") {
            // Setting Content here also ends a Loading state left by loadPage, so a PS101 during
            // loading shows the default empty content with the snackbar.
            setState(uiState.value.copy(lceState = LCEState.Content))
            showSnackbarInfo(
                text = ResourceText.String(throwable.message.orEmpty()),
                type = SnackbarType.Error
            )
            return
        }
        if (throwable is ApiError && (throwable.backendErrorCode == "PS104" || throwable.backendErrorCode == "PS105")) {
            if (uiState.value.isAddingPhone) {
                contactPhoneAnalytics.onAddContactStatus("error", throwable.code.code)
            }
            if (uiState.value.isSavingPhone) {
                contactPhoneAnalytics.onEditContactStatus("error", throwable.code.code)
            }
            setState(uiState.value.copy(lceState = LCEState.Content))
            showSnackbarInfo(
                text = ResourceText.String(throwable.message.orEmpty()),
                type = SnackbarType.Error
            )
            return
        }
        // Any other failure replaces the screen with a fullscreen error, an ApiError after the same
        // analytics reporting.
        if (throwable is ApiError) {
            if (uiState.value.isAddingPhone) {
                contactPhoneAnalytics.onAddContactStatus("error", throwable.code.code)
            }
            if (uiState.value.isSavingPhone) {
                contactPhoneAnalytics.onEditContactStatus("error", throwable.code.code)
            }
        }
        showFullscreenError(throwable = throwable)
    }

    /**
     * Replaces the whole state with defaults, so title, phone and buttons are dropped; a reload
     * through OnReloadPage refills them from getDetails.
     */
    private fun showFullscreenError(throwable: Throwable) {
        setState(ContactPhoneUiState(lceState = LCEState.Error(throwable)))
    }
}
