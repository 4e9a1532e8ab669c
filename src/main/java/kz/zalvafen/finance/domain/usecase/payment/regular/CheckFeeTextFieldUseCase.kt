/*
 * Works out the fee for the current fields and writes it into the title of the commission text
 * field, showing that field only when the fee is neither zero nor empty.
 */
package kz.zalvafen.finance.domain.usecase.payment.regular

import kz.zalvafen.finance.domain.model.payment.regular.MfsField

class CheckFeeTextFieldUseCase(
    private val getFeeUseCase: GetFeeUseCase
) {
    operator fun invoke(fields: List<MfsField>, amount: String?) {
        val targetAmountField = fields
            .filterIsInstance<MfsField.MfsInputField.MfsAmount>()
            .firstOrNull()
        val feeField = fields.firstOrNull { it.code == "commissionField" }

        val fee = when {
            amount == null -> "0"
            targetAmountField == null -> getFeeUseCase(fields).toString()
            // The amount must parse as an integer or this throws; the fee stays zero while the
            // amount is below the field's minimum.
            amount.toInt() >= targetAmountField.minAmount -> getFeeUseCase(fields).toString()
            else -> "0"
        }

        (feeField as MfsField.MfsTextField).apply {
            title = fee
            isVisible = fee != "0" && fee.isNotEmpty()
        }
    }
}
