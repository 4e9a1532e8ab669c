/*
 * Rewrites the commission text field in place within the caller's mutable list. Its title becomes
 * the formatted fee for the given amount.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField

class CheckFeeTextFieldUseCase(
    private val getFeeUseCase: GetFeeUseCase,
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager
) {

    operator fun invoke(fields: MutableList<MfsField>, amount: String?) {
        val mfsAmount = fields.filterIsInstance<MfsField.MfsInputField.MfsAmount>().firstOrNull()
        val feeField = fields.firstOrNull { it.code == "commissionField" }

        // The fee shows as 0 when there is no amount or the amount is below the amount field's
        // minimum. For example, a minimum of 100 and an amount of 50 give 0. Text that is not an
        // integer makes toInt throw.
        val commissionAmount = if (amount == null || (mfsAmount != null && amount.toInt() < mfsAmount.minAmount)) {
            "0"
        } else {
            getFeeUseCase.invoke(fields).toString()
        }

        // Requires a commissionField that is a text field; otherwise the cast throws.
        val feeFieldIndex = fields.indexOf(feeField as MfsField.MfsTextField)

        fields[feeFieldIndex] = feeField.copy(
            title = resourceManager.getString(R.string.mfs_amount_text, decimalFormatter.formatText(commissionAmount)),
            isFilled = !feeField.value.isNullOrEmpty() && feeField.value != "0"
        )
    }
}
