/*
 * Reports whether any input an action depends on has changed: both amount codes use the caller's
 * hasAmountChanged flag, other codes read the matching field's hasChanged, and a missing field
 * counts as unchanged.
 */
package kz.zalvafen.finance.domain.usecase.payment.regular

import kz.zalvafen.finance.domain.model.payment.regular.MfsField
import kz.zalvafen.finance.domain.model.payment.regular.MfsFieldAction

class CheckFieldsChangedUseCase {

    operator fun invoke(
        action: MfsFieldAction,
        fields: List<MfsField>,
        hasAmountChanged: Boolean
    ): Boolean {
        val requiredInputFieldCodes = action.requiredInputFieldCodes
        val amountCodes = setOf("payAmount", "amount_code")

        // An action with no required codes yields false.
        return requiredInputFieldCodes.any {
            if (it in amountCodes) {
                hasAmountChanged
            } else {
                fields.firstOrNull { field -> field.code == it }?.hasChanged ?: false
            }
        }
    }
}
