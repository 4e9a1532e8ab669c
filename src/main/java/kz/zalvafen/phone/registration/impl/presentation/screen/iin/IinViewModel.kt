/*
 * Drives the IIN entry screen: action() routes UI actions to handlers that replace IinUiState with
 * modified copies or emit one-shot IinEffect values. Typing and focus changes update the text,
 * button state, length error and mask. A click derives a birth date from the IIN for an age check.
 * Failure opens an error screen; success either closes with the IIN or opens face scan, depending
 * on the launcher's registration type.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.phone.registration.api.presentation.navigation.IinNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.utils.isAgeAvailable

internal class IinViewModel(
    private val launcher: IinLauncher,
    private val operatorType: OperatorType,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : DefaultViewModel<IinAction, IinUiState, IinEffect>(IinUiState()) {

    override fun action(action: IinAction) {
        when (action) {
            is IinAction.OnIinChanged -> onIinChanged(action.iin)
            is IinAction.OnIinFocusChanged -> onIinFocusChanged(action.hasFocus)
            is IinAction.OnBackPressed -> onBackPressed()
            is IinAction.OnButtonClicked -> onButtonClicked()
        }
    }

    private fun onIinChanged(iin: String) {
        setState(
            uiState.value.copy(
                iin = iin,
                isButtonEnabled = iin.length == IIN_MAX_LENGTH,
            )
        )
    }

    private fun onIinFocusChanged(hasFocus: Boolean) {
        // The error appears only when focus is lost with 1 to 11 characters; losing focus with an
        // empty or full IIN, or gaining focus, clears it.
        if (!hasFocus && uiState.value.iin.length < IIN_MAX_LENGTH && uiState.value.iin.isNotEmpty()) {
            setState(
                uiState.value.copy(
                    error = ResourceText.Res(R.string.phone_register_iin_error),
                )
            )
        } else {
            setState(uiState.value.copy(error = null))
        }

        // Mask and placeholder are set on gaining focus and are not reset on losing it in this
        // class.
        if (hasFocus) {
            setState(
                uiState.value.copy(
                    iinMask = IIN_MASK,
                    showPlaceholder = true,
                )
            )
        }
    }

    private fun onBackPressed() {
        setEffectSafely(IinEffect.CloseScreen)
    }

    private fun onButtonClicked() {
        if (isAvailable()) {
            onIinValid()
        } else {
            // Reached when the age check fails or the IIN cannot be parsed; the description text
            // depends on operatorType, and the status string and isToBack are fixed.
            setEffectSafely(
                IinEffect.OpenErrorScreen(
                    ErrorLauncher(
                        icon = R.drawable.ic_phone_register_error,
                        title = R.string.phone_register_error_title_1,
                        description = if (operatorType == OperatorType.Tele2) {
                            R.string.phone_register_error_description_tele2
                        } else {
                            R.string.phone_register_error_description_talrevia
                        },
                        buttonText = R.string.phone_register_error_button_text_1,
                        isToBack = true,
                        statusType = "NOT_18",
                    )
                )
            )
        }
    }

    private fun onIinValid() {
        // Analytics is recorded before branching, so every passing click counts whatever the
        // registration type.
        phoneRegistrationAnalytics.continueClicked()
        when (launcher.registrationType) {
            RegistrationType.SALE, RegistrationType.MNP -> closeWithResult()
            RegistrationType.AUTH -> openLivelinessScreen()
        }
    }

    private fun closeWithResult() {
        setEffectSafely(
            IinEffect.CloseScreenWithResult(
                IinNavigationResult(uiState.value.iin)
            )
        )
    }

    private fun openLivelinessScreen() {
        // Only code and iin come from this screen; every other FaceScanLauncher field is passed as
        // String.getEmpty().
        setEffectSafely(
            IinEffect.OpenFaceScanScreen(
                launcher = FaceScanLauncher(
                    code = launcher.typeCode,
                    id = String.getEmpty(),
                    iin = uiState.value.iin,
                    birthDate = String.getEmpty(),
                    gender = String.getEmpty(),
                    country = String.getEmpty(),
                    nationality = String.getEmpty(),
                    firstNameLatin = String.getEmpty(),
                    lastNameLatin = String.getEmpty(),
                    frontPicture = String.getEmpty(),
                    facePicture = String.getEmpty(),
                )
            )
        )
    }

    // The IIN starts with the birth date (yyMMdd); its seventh digit tells the century.
    private fun isAvailable(): Boolean {
        // Any exception, such as substring on a short IIN or a non-digit in toInt or digitToInt,
        // becomes false. Example: 051231500000 has year 05 and century digit 5, so 2005 and
        // birthday "20051231"; 990101300000 has digit 3, so 1999.
        return runCatching {
            val year = uiState.value.iin.substring(
                startIndex = IIN_YEAR_START,
                endIndex = IIN_YEAR_END,
            ).toInt() + if (isTwentiethCentury(
                    digit = uiState.value.iin[IIN_CENTURY_INDEX].digitToInt()
                )) CENTURY_XX else CENTURY_XXI
            val month = uiState.value.iin.substring(
                startIndex = IIN_MONTH_START,
                endIndex = IIN_MONTH_END,
            )
            val day = uiState.value.iin.substring(
                startIndex = IIN_DAY_START,
                endIndex = IIN_DAY_END,
            )
            // Month and day stay two-character strings, so leading zeros survive and the result
            // fits the yyyyMMdd pattern passed to isAgeAvailable.
            val birthday = "$year$month$day"
            birthday.isAgeAvailable("yyyyMMdd")
        }.getOrNull() ?: false
    }

    /**
     * Digits 3, 4 and 0 mean the 1900s; any other digit falls to the 2000s.
     */
    private fun isTwentiethCentury(digit: Int): Boolean {
        return digit == XX_CENTURY_MALE ||
                digit == XX_CENTURY_FEMALE ||
                digit == XX_CENTURY_FOREIGN
    }
}

private const val XX_CENTURY_MALE = 3

private const val XX_CENTURY_FEMALE = 4

private const val XX_CENTURY_FOREIGN = 0

/**
 * Substring ends are exclusive: year is characters 0-1, month 2-3, day 4-5.
 */
private const val IIN_YEAR_START = 0

private const val IIN_YEAR_END = 2

private const val IIN_CENTURY_INDEX = 6

private const val IIN_MONTH_START = 2

private const val IIN_MONTH_END = 4

private const val IIN_DAY_START = 4

private const val IIN_DAY_END = 6

private const val CENTURY_XX = 1900

private const val CENTURY_XXI = 2000

/**
 * Exact length at which the button becomes enabled; unlike the other constants, not private.
 */
const val IIN_MAX_LENGTH = 12

/**
 * Twelve # characters followed by a space, stored as iinMask when the field gains focus.
 */
private const val IIN_MASK = "############ "
