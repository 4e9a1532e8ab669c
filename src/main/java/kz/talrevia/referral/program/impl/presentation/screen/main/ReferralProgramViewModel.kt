/*
 * Drives the referral invite screen: it loads the program details, tracks the phone number that is
 * typed or picked from contacts, checks that number, and sends the invite. UI actions arrive
 * through action and are routed to private handlers. The loading, phone and invite handlers run in
 * viewModelScope through launchSafe and write copies of uiState.value, so each step sees the
 * latest state. A successful phone check stores a referralSubscriberId, and sendInvite passes it
 * along with invitePhone. Effects return navigation, contact opening and the invite message to the
 * screen.
 */
package kz.talrevia.referral.program.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import kz.talrevia.referral.program.impl.domain.repository.ReferralProgramRepository
import kz.talrevia.referral.program.impl.presentation.analytics.ReferralProgramAnalytics
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.getPhoneWithCountryCode
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class ReferralProgramViewModel(
    private val referralProgramRepository: ReferralProgramRepository,
    private val referralProgramAnalytics: ReferralProgramAnalytics,
) : ReplyViewModel<ReferralProgramAction, ReferralProgramUiState, ReferralProgramEffect>(
    initialUiState = ReferralProgramUiState()
) {

    /**
     * Loading starts as soon as the view model is created; OnRefreshPageAfterError repeats the
     * same call after a failure.
     */
    init {
        getDetails()
    }

    /**
     * Typed input and a contact pick share one handler, but only the contact pick supplies a name,
     * so typed input leaves contactName null. OnContactOpenResult only reports its status to
     * analytics.
     */
    override fun action(action: ReferralProgramAction) {
        when (action) {
            is ReferralProgramAction.OpenContacts -> openContacts()
            is ReferralProgramAction.SendInvite -> sendInvite()
            is ReferralProgramAction.OnRefreshPageAfterError -> getDetails()
            is ReferralProgramAction.OpenPreviousPage -> setEffectSafely(ReferralProgramEffect.GoBack)
            is ReferralProgramAction.OnInputFieldChanged -> onPhoneNumberChange(action.number)
            is ReferralProgramAction.DataInput.PhoneInput -> onPhoneNumberChange(action.phone, action.name)
            is ReferralProgramAction.OnContactOpenResult -> referralProgramAnalytics.onContactsClicked(action.status)
        }
    }

    private fun getDetails() {
        // Any exception thrown while loading ends up here and sets lceState to Error with the
        // throwable, leaving the other fields unchanged.
        viewModelScope.launchSafe(
            onError = { e ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(throwable = e)
                    )
                )
            }
        ) {
            // Loading is set before the request so the screen shows progress. Content is set only
            // after every field has been filled from the result.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading
                )
            )
            referralProgramRepository.getData().let { details ->
                setState(
                    uiState.value.copy(
                        banner = details.info,
                        label = details.invite.title,
                        invitePhoneDescription = details.invite.subtitle,
                        buttons = immutableListOf(details.buttons),
                        lceState = LCEState.Content
                    )
                )
            }
        }
    }

    private fun onPhoneNumberChange(number: String, contactName: String? = null) {
        viewModelScope.launchSafe {
            // Reduce the input to the 10-digit number without the "+7" country code
            val cleanNumber = getPhoneWithCountryCode(number).replaceFirst("+7", String.empty).take(10)
            // The button is enabled only at exactly ten digits. For example, nine digits left
            // after the prefix is removed give false, and take(10) drops any digits past the
            // tenth.
            val allowSubmit = cleanNumber.length == 10
            setState(
                uiState.value.copy(
                    invitePhone = cleanNumber,
                    label = contactName,
                    inviteError = null,
                    isButtonEnabled = allowSubmit,
                    // The checked id belongs to the checked number: a new number drops it until its own check.
                    referralSubscriberId = uiState.value.referralSubscriberId.takeIf { cleanNumber == uiState.value.invitePhone },
                )
            )
            if (allowSubmit)
                // Started as its own coroutine, so a slow or failing phone check never blocks the
                // input update above; it reads invitePhone from the state, not from cleanNumber.
                checkNumber()
        }
    }

    private fun openContacts() {
        setEffectSafely(ReferralProgramEffect.OpenContactsClicked)
    }

    /**
     * The check runs on the number stored in state. A success records the subscriber id. A failure
     * disables the button and shows the error message, so sending stays blocked until a new number
     * passes its check.
     */
    private fun checkNumber() {
        viewModelScope.launchSafe(
            onError = { error ->
                referralProgramAnalytics.onFailedHandlePhoneEntered(error)
                setState(
                    uiState.value.copy(
                        isButtonEnabled = false,
                        inviteError = error.message
                    )
                )
            }
        ) {
            // An empty number skips the request, and the stored id is left as it is.
            if (uiState.value.invitePhone.isNotEmpty()) {
                referralProgramRepository.checkPhoneNumber(uiState.value.invitePhone).let { subscriberId ->
                    referralProgramAnalytics.onSuccessfullyPhoneEntered()
                    setState(
                        uiState.value.copy(
                            referralSubscriberId = subscriberId
                        )
                    )
                }
            }
        }
    }

    private fun sendInvite() {
        viewModelScope.launchSafe(
            onError = { error ->
                referralProgramAnalytics.onFailedHandleSendInviteClick(error)
                setState(
                    uiState.value.copy(
                        isButtonLoading = false,
                        inviteError = error.message,
                    )
                )
            }
        ) {
            // isButtonLoading is set before the request and cleared on both the success path and
            // the error path, so the button never stays in its loading state.
            setState(
                uiState.value.copy(
                    isButtonLoading = true
                )
            )
            // The subscriber id is null whenever the number changed and no check has succeeded for
            // it yet. The message the repository returns goes into the SendInviteClicked effect,
            // which is sent only after loading is cleared.
            referralProgramRepository.invitePhoneNumber(uiState.value.invitePhone, uiState.value.referralSubscriberId).let { message ->
                referralProgramAnalytics.onSuccessfullySendInviteClicked()
                setState(
                    uiState.value.copy(
                        isButtonLoading = false,
                    )
                )
                setEffect(ReferralProgramEffect.SendInviteClicked(message))
            }
        }
    }

}
