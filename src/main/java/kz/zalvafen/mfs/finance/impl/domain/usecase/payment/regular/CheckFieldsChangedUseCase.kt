/*
 * Reports whether any field that an action requires has changed.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldAction

internal class CheckFieldsChangedUseCase {

    operator fun invoke(action: MfsFieldAction, fields: List<MfsField>, hasAmountChanged: Boolean): Boolean =
        action.requiredInputFieldCodes.any { fieldCode ->
            when (fieldCode) {
                in setOf("payAmount", "amount_code") -> hasAmountChanged
                else -> fields.firstOrNull { field -> field.code == fieldCode }?.hasChanged ?: false
            }
        }
}
