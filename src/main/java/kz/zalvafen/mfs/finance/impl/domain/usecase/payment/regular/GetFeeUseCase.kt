/*
 * Reads the commission field's value as a Double, giving 0.0 when the value is null.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField

class GetFeeUseCase {

    operator fun invoke(fields: List<MfsField>): Double {
        // Throws if there is no commissionField text field or if its value is not numeric.
        val commissionField = fields.firstOrNull { it.code == "commissionField" } as MfsField.MfsTextField
        return commissionField.value?.toDouble() ?: 0.0
    }
}
