/*
 * Runs the phone-number dialog for the cart. It builds the first screen state from the launcher's
 * arguments and the session's stored number, then handles back, typing and main-button actions.
 * Typed input is cut down to digits, and the main button only goes on at exactly ten. Scoring and
 * preorder-scoring purchases first ask the verification repository whether the number belongs to
 * the operator and show an error if it does not. Other purchase types return the number at once.
 * State and effects live in the delegated ReplyScreenController.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ReplyScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.repository.VerificationRepository

/**
 * Typed input is cut to this many digits. For example, "+7 701 123 45 67" becomes "7701123456".
 */
private const val PHONE_NUMBER_LENGTH = 10

/**
 * The first state is built once here. The number from the session is not passed through the digit
 * filter, so its length is not guaranteed.
 */
class EnterPhoneNumberViewModel(
    private val launcher: EnterPhoneNumberLauncher,
    private val userSessionRepository: UserSessionRepository,
    private val verificationRepository: VerificationRepository,
    private val operatorType: OperatorType,
    private val languageRepository: LanguageRepository,
) : ViewModel(), ScreenController<EnterPhoneNumberAction, EnterPhoneNumberUiState, EnterPhoneNumberEffect> by ReplyScreenController(
    EnterPhoneNumberUiState(
        purchaseType = launcher.purchaseType,
        phoneNumber = userSessionRepository.getMsisdnNumber(),
        conditionsTitle = launcher.conditionsTitle,
        conditions = immutableListOf(launcher.conditions),
        operatorType = operatorType,
    )
) {

    init {
        // The delegate's state already exists here, so the policy text is copied on top of the
        // first state.
        setContent()
    }

    override fun action(action: EnterPhoneNumberAction) {
        when (action) {
            EnterPhoneNumberAction.OnBackPressed -> onBackPressed()
            EnterPhoneNumberAction.OnButtonClicked -> onMainButtonClicked()
            is EnterPhoneNumberAction.OnPhoneNumberEntered -> onPhoneNumberEntered(action.phoneNumber)
        }
    }

    // Scoring purchases show the consent policy link under the input.
    private fun setContent() {
        if (launcher.purchaseType == PurchaseType.SCORING || launcher.purchaseType == PurchaseType.PREORDER_SCORING) {
            // The link is read once, so a later change of locale does not update the text shown.
            setState(uiState.value.copy(policy = ResourceText.Res(R.string.eshop_enter_number_policy_description, policyLink)))
        }
    }

    /**
     * Each read checks the current locale again. It gives the first document when the locale
     * equals Language.KK's code, and the second otherwise.
     */
    private val policyLink: String
        get() = if (languageRepository.getCurrentLocale() == Language.KK.code)
            "https://operator.example/images/eshop/documents/LanguageConsentToReceive2026_Kaz.pdf"
        else
            "https://operator.example/images/eshop/documents/LanguageConsentToReceive2026_Rus.pdf"

    private fun onBackPressed() =
        setEffectSafely(EnterPhoneNumberEffect.CloseCurrentScreen)

    private fun onMainButtonClicked() {
        // Only the length is checked. A nine-digit number shows the format error and makes no
        // network call.
        if (uiState.value.phoneNumber.length == PHONE_NUMBER_LENGTH) {
            when (launcher.purchaseType) {
                PurchaseType.SCORING, PurchaseType.PREORDER_SCORING -> {
                    onVerifyOperator()
                }

                else -> {
                    // Non-scoring purchases skip the operator check and close at once with the
                    // number.
                    setEffectSafely(EnterPhoneNumberEffect.CloseScreenWithResult(uiState.value.phoneNumber))
                }
            }
        } else {
            setState(
                uiState.value.copy(
                    phoneNumberError = ResourceText.Res(R.string.phone_error_text)
                )
            )
        }
    }

    private fun onVerifyOperator() {
        // launchSafe sends any thrown failure to onError, which sets the LCE error rather than a
        // field error.
        viewModelScope.launchSafe(onError = { onError(it) }) {
            val phoneNumber = uiState.value.phoneNumber
            // checkCurrentOperator is always true here, because only the two scoring types reach
            // this call.
            val isUserOperator = verificationRepository.checkIsUserOperator(
                msisdn = phoneNumber,
                checkCurrentOperator = launcher.purchaseType == PurchaseType.SCORING ||
                    launcher.purchaseType == PurchaseType.PREORDER_SCORING,
            )
            // On a false result the dialog stays open. The next keystroke clears the error through
            // onPhoneNumberEntered.
            if (!isUserOperator) {
                setState(
                    uiState.value.copy(
                        phoneNumberError = ResourceText.Res(R.string.eshop_wrong_operator_entered)
                    )
                )
            } else {
                // The number was captured before the request, so edits made while waiting do not
                // change what is returned.
                setEffect(EnterPhoneNumberEffect.CloseScreenWithResult(phoneNumber))
            }
        }
    }

    // Keeps only digits, cut to the phone number length, and clears any shown error.
    private fun onPhoneNumberEntered(phoneNumber: String) {
        val normalizedPhoneNumber = phoneNumber
            .filter { it.isDigit() }
            .take(PHONE_NUMBER_LENGTH)
        setState(
            uiState.value.copy(
                phoneNumber = normalizedPhoneNumber,
                phoneNumberError = null,
            )
        )
    }

    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable)
            )
        )
    }

}
