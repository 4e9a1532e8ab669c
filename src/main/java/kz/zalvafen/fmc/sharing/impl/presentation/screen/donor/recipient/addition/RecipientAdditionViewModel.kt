/*
 * Drives the screen where a donor enters a recipient's phone number, and optionally a name, to
 * send a sharing invitation. Screen actions arrive through action, which either updates the UI
 * state held by the delegated ChannelScreenController or emits effects such as Dismiss. Texts,
 * icons and the name field come from the launcher's DVOs and are read once into the initial state.
 * Outcomes are not rendered here: invitation results, error sheets, snackbar messages and the
 * become-client link go out through NavigationResultManager, keyed by the result class name, and
 * this screen dismisses itself.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.utils.ext.getPhoneWithCountryCode
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.addition.RecipientAdditionLauncher
import kz.zalvafen.fmc.sharing.impl.domain.exception.InvitationException
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingDonorRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorRequestResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.mapper.InvitationExceptionBottomSheetButtonDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper.SharingDonorInvitationResultBottomSheetMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorBecomeClient
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo

/**
 * The initial state copies newRecipientDvo: a missing title, icon or first button title becomes an
 * empty string, and nameField is the first input whose code is NAME, or null when there is none,
 * in which case no name is ever sent.
 */
internal class RecipientAdditionViewModel(
    private val launcher: RecipientAdditionLauncher,
    private val navigationResultManager: NavigationResultManager,
    private val sharingDonorRepository: SharingDonorRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val sharingAnalytics: SharingAnalytics,
    private val exceptionBottomSheetButtonDvoMapper: InvitationExceptionBottomSheetButtonDvoMapper,
    private val invitationResultBottomSheetMapper: SharingDonorInvitationResultBottomSheetMapper,
) : ViewModel(), ScreenController<RecipientAdditionAction, RecipientAdditionUiState, RecipientAdditionEffect> by ChannelScreenController(
    RecipientAdditionUiState(
        title = launcher.newRecipientDvo?.title.orEmpty(),
        buttonText = launcher.newRecipientDvo?.buttons?.firstOrNull()?.title.orEmpty(),
        contactIconUrl = launcher.newRecipientDvo?.icon.orEmpty(),
        becomeClientButton = launcher.registerPhoneNumberDvo,
        tips = immutableListOf(launcher.newRecipientDvo?.tips.orEmpty()),
        nameField = launcher.newRecipientDvo?.inputs?.find { it.code == FIELD_CODE_NAME },
    ),
) {

    // Routes each screen action to its handler; the become-client button's visibility is set
    // straight from the matching show and hide actions.
    override fun action(action: RecipientAdditionAction) {
        when (action) {
            is RecipientAdditionAction.OnBackPressed -> setEffectSafely(RecipientAdditionEffect.Dismiss)
            is RecipientAdditionAction.OnActionButtonClick -> sendInvitation()
            is RecipientAdditionAction.OnContactButtonClick -> checkContactPermission()
            is RecipientAdditionAction.OnNecessaryShowingPermissionRationale -> openContactPermissionRationaleScreen()
            is RecipientAdditionAction.OnPhoneChange -> onPhoneChange(action.value, action.isManualTextEntry)
            is RecipientAdditionAction.OnContactPermissionRequestFinished ->
                sharingAnalytics.onContactPermissionRequest(action.isDenied)
            is RecipientAdditionAction.OnShowBecomeClientButton ->
                setState(uiState.value.copy(isBecomeClientButtonVisible = true))
            is RecipientAdditionAction.OnHideBecomeClientButton ->
                setState(uiState.value.copy(isBecomeClientButtonVisible = false))
            is RecipientAdditionAction.OnBecomeClientButtonClicked -> handleBecomeClientButtonClick()
            is RecipientAdditionAction.OnNameChanged -> onNameChanged(action.value)
        }
    }

    // Sets isButtonLoading around the repository call so the button shows progress, and resets it
    // on both success and failure.
    private fun sendInvitation() {
        sharingAnalytics.onSendAnInvitationButtonClick()
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(isButtonLoading = false))
                sharingAnalytics.onFailedSendInvitation(throwable)
                // Dismissed before the result goes out, so that the screen below, not this one, is
                // the current one when it opens a sheet on that result.
                setEffectSafely(RecipientAdditionEffect.Dismiss)
                handleInvitationError(throwable)
            },
        ) {
            setState(uiState.value.copy(isButtonLoading = true))
            // Sends the phone kept by onPhoneChange, which is the ten digits without the country
            // code, and the typed name, or null when the launcher gave no name field.
            val result = sharingDonorRepository.sendRecipientInvitation(
                recipientMsisdn = uiState.value.phoneValue,
                recipientName = uiState.value.nameField?.value,
            )
            setState(uiState.value.copy(isButtonLoading = false))
            sharingAnalytics.onSuccessfulSendInvitation()
            // As in the error path, Dismiss goes out before handleInvitation sends its results.
            setEffectSafely(RecipientAdditionEffect.Dismiss)
            handleInvitation(result)
        }
    }

    // Only two failure kinds reach the screen below: an InvitationException becomes an error
    // bottom sheet, and a BaseError becomes an error snackbar. Any other throwable sends no
    // result, leaving only the Dismiss.
    private fun handleInvitationError(throwable: Throwable) {
        if (throwable is InvitationException) {
            val invitationExceptionBottomSheetDvo = InvitationExceptionBottomSheetDvo(
                code = throwable.bottomSheet.code.name,
                title = throwable.bottomSheet.title,
                subtitle = throwable.bottomSheet.subtitle,
                message = throwable.bottomSheet.message,
                buttons = throwable.bottomSheet.buttons.map(exceptionBottomSheetButtonDvoMapper::map),
            )
            navigationResultManager.sendResult(
                invitationExceptionBottomSheetDvo,
                InvitationExceptionBottomSheetDvo::class.java.name,
            )
        } else if (throwable is BaseError) {
            // Uses the error's own message and falls back to errorMessageFactory only when that
            // message is null.
            navigationResultManager.sendResult(
                SharingDonorRequestResult(
                    message = throwable.message ?: errorMessageFactory.getErrorMessageOrDefault(throwable),
                    type = SnackbarType.Error,
                ),
                SharingDonorRequestResult::class.java.name,
            )
        }
    }

    // A result can carry a bottom sheet, a message, both or neither; each present part is sent as
    // its own result, so both can reach the screen below.
    private fun handleInvitation(result: SharingRecipientInvitationResult) {
        result.bottomSheet?.let { invitationBottomSheet ->
            val resultBottomSheet = invitationResultBottomSheetMapper.map(invitationBottomSheet)
            navigationResultManager.sendResult(
                resultBottomSheet,
                SharingDonorInvitationResultBottomSheetDvo::class.java.name,
            )
        }
        result.message?.let { resultMessage ->
            navigationResultManager.sendResult(
                SharingDonorRequestResult(
                    message = resultMessage,
                    type = SnackbarType.Success,
                ),
                SharingDonorRequestResult::class.java.name,
            )
        }
    }

    // Only asks the UI to check the permission; a rationale or contact picker follows from later
    // actions.
    private fun checkContactPermission() {
        sharingAnalytics.onContactChooseButtonClick()
        setEffectSafely(RecipientAdditionEffect.CheckContactPermission)
    }

    // Each text taken from accessContactsDvo falls back to an empty string when that DVO or field
    // is missing.
    private fun openContactPermissionRationaleScreen() {
        setEffectSafely(
            RecipientAdditionEffect.OpenContactPermissionRationaleScreen(
                title = launcher.accessContactsDvo?.title.orEmpty(),
                description = launcher.accessContactsDvo?.subtitle.orEmpty(),
                buttonText = launcher.accessContactsDvo?.buttons?.firstOrNull()?.title.orEmpty(),
                iconUrl = launcher.accessContactsDvo?.icon.orEmpty(),
            ),
        )
    }

    private fun onPhoneChange(value: String, isManualTextEntry: Boolean) {
        // The formatted number has its first +7 removed and is cut to ten characters; for example,
        // if formatting yields +77011234567, the stored value is 7011234567. The value is a string
        // despite its name.
        val isPhoneValid = getPhoneWithCountryCode(value).replaceFirst(COUNTRY_CODE, String.empty).take(10)
        // Analytics fire on every change that leaves ten digits, so editing a full number logs the
        // entry again.
        if (isPhoneValid.length == 10) sharingAnalytics.onPhoneEntry(isManualTextEntry)
        setState(
            uiState.value.copy(
                phoneValue = isPhoneValid,
                isButtonEnable = isPhoneValid.length == 10,
            ),
        )
    }

    // Records the click, then hands the registration link to the screen below and dismisses; the
    // link is empty when registerPhoneNumberDvo or its url is missing.
    private fun handleBecomeClientButtonClick() {
        sharingAnalytics.onDonorSharingBuyNumberButtonClicked()
        val sharingDonorBecomeClient = SharingDonorBecomeClient(
            link = launcher.registerPhoneNumberDvo?.url.orEmpty(),
        )
        navigationResultManager.sendResult(sharingDonorBecomeClient, SharingDonorBecomeClient::class.java.name)
        setEffectSafely(RecipientAdditionEffect.Dismiss)
    }

    private fun onNameChanged(value: String) {
        val nameField = uiState.value.nameField
        // When the launcher gave no name field, nameField stays null and the typed value is
        // dropped.
        setState(uiState.value.copy(nameField = nameField?.copy(value = value)))
    }

    private companion object {
        /**
         * Code of the launcher input used as the recipient name field.
         */
        const val FIELD_CODE_NAME = "NAME"
        /**
         * Prefix removed from the formatted phone before the ten-digit check.
         */
        const val COUNTRY_CODE = "+7"
    }
}
