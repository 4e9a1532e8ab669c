/*
 * Builds the display object for a debt payment balance check from the domain response. Scalar
 * fields are copied directly, and each nested list and the amount input field are rebuilt as
 * presentation types. map calls one helper per nested part. Each helper reads only the response it
 * receives and keeps list order, so items appear in the order the response gives them.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.debt

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtPaymentCheckBalanceResponse
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.debt.DebtFieldDVO
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.debt.DebtPaymentCheckBalanceDVO

class DebtPaymentCheckBalanceToDVOMapper :
    Mapper<DebtPaymentCheckBalanceResponse, DebtPaymentCheckBalanceDVO>() {

    override fun map(from: DebtPaymentCheckBalanceResponse): DebtPaymentCheckBalanceDVO {
        return DebtPaymentCheckBalanceDVO(
            fields = getFields(from),
            serviceCode = from.serviceCode,
            title = from.title,
            amount = from.amount,
            debtInfo = getDebtInfo(from),
            monthInfo = getMonthInfo(from),
            amountInputField = getAmountInputField(from),
        )
    }

    private fun getDebtInfo(
        from: DebtPaymentCheckBalanceResponse,
    ) = from.debtInfo.map {
        DebtPaymentCheckBalanceDVO.DebtInfo(
            title = it.title,
            sum = it.sum
        )
    }

    /**
     * Month entries reuse the DebtInfo type, so debt rows and month rows share one display shape.
     */
    private fun getMonthInfo(
        from: DebtPaymentCheckBalanceResponse
    ) = from.monthInfo.map {
        DebtPaymentCheckBalanceDVO.DebtInfo(
            title = it.title,
            sum = it.sum
        )
    }

    /**
     * Produces one DebtFieldDVO per response field, keeping its code, raw value, value text and
     * title.
     */
    private fun getFields(from: DebtPaymentCheckBalanceResponse) =
        from.fields.map {
            DebtFieldDVO(
                code = it.code,
                value = it.value,
                valueText = it.valueText,
                title = it.title,
            )
        }

    /**
     * let only scopes the single amountInputField object. Its amount limits, their error texts and
     * its length bounds are copied without any validation.
     */
    private fun getAmountInputField(from: DebtPaymentCheckBalanceResponse) =
        from.amountInputField.let {
            DebtPaymentCheckBalanceDVO.AmountInputField(
                code = it.code,
                maxAmount = it.maxAmount,
                minAmount = it.minAmount,
                maxAmountError = it.maxAmountError,
                minAmountError = it.minAmountError,
                minLength = it.minLength,
                maxLength = it.maxLength,
                title = it.title,
            )
        }
}
