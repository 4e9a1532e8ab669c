/*
 * Sealed set of outcomes that a phone validation step reports to its screen, so a `when` over it
 * must cover every case. Only the valid outcome carries a launcher for the OTP authorization flow.
 */
package kz.zalvafen.eshop.presentation.authorization.validation

import kz.zalvafen.eshop.domain.models.content.PhoneValidationTemplate
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.authorization.models.PhoneValidationRequirementUiModel

sealed class PhoneValidationViewState {
    object PhoneValidationNotRequired : PhoneValidationViewState()
    data class PhoneNumberValid(
        val launcher: AuthorizationWithOtpLauncher
    ) : PhoneValidationViewState()
    data class ActionIsTemporarilyBlocked(val blockInterval: Int) : PhoneValidationViewState()
    /**
     * Carries one flag per input, so either field or both can be reported as unfilled.
     */
    data class InputFieldsNotFilled(
        val isPhoneNumberFilled : Boolean,
        val isUserIinFilled : Boolean,
        ) : PhoneValidationViewState()
    data class PhoneNumberNotValid(val validatedData: PhoneValidationRequirementUiModel) : PhoneValidationViewState()
    data class PhoneValidationTemplateFetched(val phoneValidationTemplate: PhoneValidationTemplate) : PhoneValidationViewState()
}
