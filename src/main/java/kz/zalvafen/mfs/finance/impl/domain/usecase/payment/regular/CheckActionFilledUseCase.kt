/*
 * Tells whether an action can run: every field code it requires must be satisfied.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldAction

class CheckActionFilledUseCase {

    operator fun invoke(fields: List<MfsField>, action: MfsFieldAction): Boolean =
        action.requiredInputFieldCodes.all {
            // payAmount is judged by the first amount field's own validity check, not by code
            // lookup. A missing field makes the whole result false, and an empty requirement list
            // yields true.
            when (it) {
                "payAmount" -> fields.filterIsInstance<MfsField.MfsInputField.MfsAmount>().firstOrNull()?.isAmountValid() ?: false

                else -> fields.firstOrNull { field -> field.code == it }?.isFilled ?: false
            }
        }
}
