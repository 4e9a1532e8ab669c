/*
 * Decides whether every input an action needs is satisfied: the amount code checks that the amount
 * field is valid, and other codes check that the field with that code is filled. A missing field
 * counts as unsatisfied, and an action with no requirements always passes.
 */
package kz.zalvafen.finance.domain.usecase.payment.regular

import kz.zalvafen.finance.domain.model.payment.regular.MfsField
import kz.zalvafen.finance.domain.model.payment.regular.MfsFieldAction

class CheckActionFilledUseCase {
    operator fun invoke(fields: List<MfsField>, action: MfsFieldAction): Boolean {
        val requiredInputFieldCodes = action.requiredInputFieldCodes
        if (requiredInputFieldCodes.isEmpty()) {
            return true
        }

        return requiredInputFieldCodes.all { requiredInputFieldCode ->
            if (requiredInputFieldCode == "payAmount") {
                // Only the first amount field is checked, found by its type rather than by its
                // code.
                fields
                    .filterIsInstance<MfsField.MfsInputField.MfsAmount>()
                    .firstOrNull()
                    ?.isAmountValid() ?: false
            } else {
                fields.firstOrNull { it.code == requiredInputFieldCode }?.isFilled() ?: false
            }
        }
    }
}
