/*
 * Drives the verification screen. It filters the IIN and phone input, validates both when the main
 * button is pressed, and for rent purchases requests an OTP and opens the OTP screen. State
 * changes only through uiState copies passed to setState, while navigation and snackbars go out as
 * VerificationEffect. Repository calls run in viewModelScope through launchSafe, and their errors
 * go to setFailureStateAndShowErrorMessage. When the OTP screen reports an additional action, a
 * per-operator feature toggle chooses between the permission screen and the payment page.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.Period
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.RouterOtpRepository
import kz.zalvafen.eshop.domain.repository.VerificationRepository
import kz.zalvafen.eshop.presentation.analytics.verification.VerificationAnalytics
import kz.zalvafen.eshop.presentation.model.VerificationDetailsDvo
import kz.zalvafen.eshop.presentation.verification.otp.RentOtpBehavior
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpResult


private const val RENT_AUTH_CONTENT = "auth"

private const val RENT_OTP_LENGTH = 6

private const val TELE2_RENT_ROUTER_FEATURE_TOGGLE = "tele2_eshop_biometry_enabled"

private const val TALREVIA_RENT_ROUTER_FEATURE_TOGGLE = "talrevia_eshop_biometry_enabled"

/**
 * Caps the IIN field while typing and is also the exact length required on submit.
 */
private const val IIN_LENGTH = 12

private const val PHONE_MAX_LENGTH = 10

private const val IIN_START_CENTURY = 19

private const val YEARS_IN_ONE_CENTURY = 100

private const val EIGHTEEN_YEARS = 18

/**
 * RentOtpBehavior below receives the same string as its navigationResultKey.
 */
const val VERIFICATION_NAVIGATION_KEY = "VERIFICATION_NAVIGATION_KEY"


/**
 * isRent in the initial state comes from the launcher's purchase type, so rent-only getters in the
 * state are decided at construction.
 */
internal class VerificationViewModel(
    operatorType: OperatorType,
    private val resourceManager: ResourceManager,
    private val routerOtpRepository: RouterOtpRepository,
    private val launcher: VerificationLauncher,
    private val verificationRepository: VerificationRepository,
    private val verificationAnalytics: VerificationAnalytics,
    private val featureToggleRepository: FeatureToggleRepository,
    private val rentRouterLocalStorageRepository: RentRouterLocalStorageRepository
) : ReplyViewModel<VerificationAction, VerificationUiState, VerificationEffect>(
    VerificationUiState(
        operatorType = operatorType,
        isRent = (launcher.purchaseType == PurchaseType.RENT),
    )
) {

    init {
        getRentRouterContent()
    }

    /**
     * The rent content request runs in its own coroutine, so rentRouterContent arrives later.
     * Until then the labels are null and the button and privacy texts use their resource
     * fallbacks. A failed request shows a snackbar and sends a failure analytics event.
     */
    private fun getRentRouterContent() {
        if (launcher.purchaseType == PurchaseType.RENT) {
            viewModelScope.launchSafe(
                block = {
                    val response = verificationRepository.getRentRouterContent("auth")
                    setState(uiState.value.copy(rentRouterContent = response))
                },
                onError = {
                    setFailureStateAndShowErrorMessage(it.message.orEmpty())
                }
            )
        }
        //сразу предоставляем основные контент
        setState(uiState.value.copy(lceState = LCEState.Content))
    }

    override fun action(action: VerificationAction) = when (action) {
        VerificationAction.OnNavigateBackClicked -> onBackPressed()
        is VerificationAction.OnIINValueChanged -> onIINValueChanged(action.value)
        is VerificationAction.OnPhoneNumberValueChanged -> onPhoneValueChanged(action.value)
        VerificationAction.OnMainButtonClicked -> onCheckUserData()
        is VerificationAction.OnInterceptionNavigationResult -> onInterceptionNavigationResult(action.result)
    }

    /**
     * Only OtpResult.AdditionalAction is acted on; any other result, null included, is ignored.
     */
    private fun onInterceptionNavigationResult(result: Any?) {
        if (result is OtpResult.AdditionalAction) {
            viewModelScope.launchSafe(onError = {
                setFailureStateAndShowErrorMessage(it.message.orEmpty())
            }) {
                if (isRentRouterBiometricEnabled()) {
                    setEffect(VerificationEffect.NavigateToVerificationPermission)
                } else {
                    setEffect(VerificationEffect.NavigateToStartPaymentPage)
                }
            }
        }
    }

    /**
     * Rent purchases leave to the catalog instead of just closing the screen.
     */
    private fun onBackPressed() {
        if (launcher.purchaseType == PurchaseType.RENT) {
            setEffectSafely(VerificationEffect.OpenCatalogScreen)
        } else {
            setEffectSafely(VerificationEffect.CloseScreen)
        }
    }

    /**
     * Non-digits are dropped before trimming, so "95-03 15" is stored as "950315"; editing also
     * hides the shown IIN error.
     */
    private fun onIINValueChanged(value: String) {
        setState(
            uiState.value.copy(
                iinTextFieldValue = value.filter { it.isDigit() }.take(IIN_LENGTH),
                showIinError = false,
            )
        )
    }

    /**
     * A pasted value with more than 10 digits keeps only its first 10.
     */
    private fun onPhoneValueChanged(value: String) {
        setState(
            uiState.value.copy(
                phoneNumberTextFieldValue = value.filter { it.isDigit() }.take(PHONE_MAX_LENGTH),
                showPhoneError = false
            )
        )
    }

    /**
     * The checks run in order and only the first failure is shown: phone length, then IIN length,
     * then age. A phone error sends no analytics event, while both IIN errors do. onFinally clears
     * isLoading once this coroutine ends, which happens before the OTP request launched by
     * sendRouterOtp returns.
     */
    private fun onCheckUserData() {
        viewModelScope.launchSafe(
            block = {
                val iin = uiState.value.iinTextFieldValue
                val phoneNumber = uiState.value.phoneNumberTextFieldValue
                setState(uiState.value.copy(isLoading = true))

                when {
                    phoneNumber.length != PHONE_MAX_LENGTH -> {
                        setState(
                            uiState.value.copy(
                                showPhoneError = true,
                                phoneErrorMessage = ResourceText.Res(R.string.phone_error_text)
                            )
                        )
                    }

                    iin.length != IIN_LENGTH -> {
                        showIinErrorMessage(phoneNumber, isIinLengthValid = false)
                    }

                    !isUserOlderThanEighteen(iin) -> {
                        showIinErrorMessage(phoneNumber, isUserAgeValid = false)
                    }

                    launcher.purchaseType == PurchaseType.RENT -> {
                        sendRouterOtp()
                        // The success event fires right after the OTP request is launched, not
                        // after its response.
                        sendContinueClickedEvent(true, phoneNumber)
                    }
                }
            },
            onError = {
                setFailureStateAndShowErrorMessage(it.message.orEmpty())
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            }
        )
    }

    /**
     * The date parts come from the first six digits as YYMMDD, and the seventh digit sets the
     * century. For 950315 with seventh digit 3, (3 - 1) / 2 = 1 gives 1900 + 95 = 1995, that is 15
     * March 1995. A seventh digit of 5 gives the 2000s. Bad months or days, or a non-digit seventh
     * character, throw inside runCatching and count as not adult.
     */
    private fun isUserOlderThanEighteen(iin: String): Boolean {
        return runCatching {
            val year = iin.substring(0, 2).toInt()
            val month = iin.substring(2, 4).toInt()
            val day = iin.substring(4, 6).toInt()
            //век рождения определяется по 7-й цифре ИИН
            val genderDigit = iin[6].digitToInt()
            val fullYear = 1800 + ((genderDigit - 1) / 2) * 100 + year

            val birthDate = LocalDate.of(fullYear, month, day)
            val currentDate = LocalDate.now()
            // Period years count only full years, so someone turns 18 exactly on their birthday.
            val age = Period.between(birthDate, currentDate).years

            age >= 18
        }.getOrDefault(false)
    }

    private fun sendContinueClickedEvent(isSuccess: Boolean, phoneNumber: String) {
        val productName = launcher.productName
        val brandName = launcher.brandName
        val verificationDetailsDvo =
            VerificationDetailsDvo(
                brandName,
                productName,
                phoneNumber,
                isSuccess
            )

        if (launcher.purchaseType == PurchaseType.RENT) {
            verificationAnalytics.rentContinueClicked(verificationDetailsDvo)
        }
    }

    /**
     * Used by every error path. It shows the message, clears isLoading and logs a failed continue
     * event with the current phone value. That event is logged only for rent purchases.
     */
    private suspend fun setFailureStateAndShowErrorMessage(message: String) {
        setEffect(VerificationEffect.ShowErrorSnackbar(message))

        setState(uiState.value.copy(isLoading = false))
        sendContinueClickedEvent(false, uiState.value.phoneNumberTextFieldValue)
    }

    /**
     * lceState goes to Loading for the whole request, and onFinally always restores Content,
     * whatever the outcome.
     */
    private fun sendRouterOtp() {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            block = {
                val phone = uiState.value.phoneNumberTextFieldValue
                val iinNumber = uiState.value.iinTextFieldValue

                val response = routerOtpRepository.sendRouterOtp(
                    orderId = rentRouterLocalStorageRepository.getOrderId(),
                    phoneNumber = phone,
                    iin = iinNumber,
                )
                if (response.snackbarMessage.isEmpty()) {
                    // An empty snackbarMessage means success. The code has already been sent here,
                    // so the OTP screen starts with sendOtpOnStart false and its countdown seeded
                    // from the server's blockInterval.
                    setEffect(
                        VerificationEffect.OpenOtpScreen(
                            launcher = OtpLauncher(
                                otpId = String.empty,
                                msisdn = phone,
                                otpBehavior = RentOtpBehavior(
                                    iin = uiState.value.iinTextFieldValue,
                                    orderId = rentRouterLocalStorageRepository.getOrderId(),
                                    navigationResultKey = "VERIFICATION_NAVIGATION_KEY"
                                ),
                                message = resourceManager.getString(
                                    R.string.authorization_page_resend_button_with_timer_text,
                                    uiState.value.phoneNumberTextFieldValue.toPhoneFormat()
                                ),
                                otpLength = RENT_OTP_LENGTH,
                                countdownInSeconds = response.blockInterval.toLong(),
                                sendOtpOnStart = false,
                            )
                        )
                    )
                } else {
                    setFailureStateAndShowErrorMessage(response.snackbarMessage)
                }
            },
            onError = {
                setFailureStateAndShowErrorMessage(it.message.orEmpty())
            },
            onFinally = {
                setState(uiState.value.copy(lceState = LCEState.Content))
            }
        )
    }

    /**
     * A null toggle map or a missing key counts as disabled; only a stored value equal to true
     * enables biometrics.
     */
    private suspend fun isRentRouterBiometricEnabled(): Boolean {
        val featureToggle = featureToggleRepository.getFeatureToggleMap()
        val key = when (uiState.value.operatorType) {
            OperatorType.Tele2 -> "tele2_eshop_biometry_enabled"
            OperatorType.Talrevia -> "talrevia_eshop_biometry_enabled"
        }

        return featureToggle != null && featureToggle[key] == true
    }

    /**
     * Callers pass exactly one flag as false. The length error wins, and the age message depends
     * on rent mode. If both flags stay true, an empty text is shown with the error flag still
     * raised.
     */
    private fun showIinErrorMessage(
        phoneNumberValue: String,
        isIinLengthValid: Boolean = true,
        isUserAgeValid: Boolean = true
    ) {
        val iinErrorText = when {
            !isIinLengthValid -> {
                ResourceText.Res(R.string.eshop_iin_lenght_error)
            }

            !isUserAgeValid && !uiState.value.isRent -> {
                ResourceText.Res(R.string.eshop_verification_iin_error_message)
            }

            !isUserAgeValid && uiState.value.isRent -> {
                ResourceText.Res(R.string.eshop_under_eighteen_message)
            }

            else -> ResourceText.String(String.empty)
        }
        setState(
            uiState.value.copy(showIinError = true, iinErrorMessage = iinErrorText)
        )
        sendContinueClickedEvent(false, phoneNumberValue)
    }

}
