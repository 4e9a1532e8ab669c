/*
 * Turns the requirement flags of one validation result into display rows, pairing each flag with
 * the requirement it belongs to.
 */
package kz.zalvafen.eshop.presentation.authorization.validation.dialogs

import kz.zalvafen.eshop.presentation.authorization.models.PhoneValidationRequirementUiModel

class PhoneValidationRequirementsDataFactory {

    /**
     * Row order is set here, not by the enum's declaration order: B2C client comes before active,
     * and balance comes before credits.
     */
    fun getPhoneRequirementsList(phoneValidationRequirements: PhoneValidationRequirementUiModel) = listOf(
        PhoneValidationResult(phoneValidationRequirements.isAbonent, PhoneValidationRequirement.IS_ABONENT),
        PhoneValidationResult(phoneValidationRequirements.isB2cClient, PhoneValidationRequirement.IS_B2C_CLIENT),
        PhoneValidationResult(phoneValidationRequirements.isActive, PhoneValidationRequirement.IS_ACTIVE),
        PhoneValidationResult(phoneValidationRequirements.notZeroBalance, PhoneValidationRequirement.NOT_ZERO_BALANCE),
        PhoneValidationResult(phoneValidationRequirements.noCredits, PhoneValidationRequirement.NO_CREDITS)
    )
}
