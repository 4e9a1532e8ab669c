/*
 * Immutable value that pairs phone-validation flags with a titled list of condition strings, and
 * holds no logic.
 */
package kz.zalvafen.eshop.domain.models.content

data class PhoneValidationTemplate(
    val rules: PhoneValidationRules,
    val conditions: PhoneValidationConditions,
) {
    /**
     * Show and mandatory flags are separate fields, and no check here links them.
     */
    data class PhoneValidationRules(
        val showIin: Boolean,
        val showPhoneNumber: Boolean,
        val isIinMandatory: Boolean,
        val isPhoneNumberMandatory: Boolean,
        val isOtpValidationRequired: Boolean,
        val isClientValidationRequired: Boolean,
    )

    data class PhoneValidationConditions(
        val title: String,
        val values: List<String>,
    )
}
