/*
 * Fixed set of conditions a phone number is checked against, each tied to a string resource that
 * labels it in the requirements list.
 */
package kz.zalvafen.eshop.presentation.authorization.validation.dialogs

import androidx.annotation.StringRes
import kz.zalvafen.eshop.R

enum class PhoneValidationRequirement(@StringRes val nameResId: Int) {
    IS_ABONENT(R.string.phone_validation_requirements_is_abonont),
    IS_ACTIVE(R.string.phone_validation_requirements_is_active),
    IS_B2C_CLIENT(R.string.phone_validation_requirements_is_b2c_client),
    NO_CREDITS(R.string.phone_validation_requirements_no_credits),
    NOT_ZERO_BALANCE(R.string.phone_validation_requirements_no_zero_balance),
}
