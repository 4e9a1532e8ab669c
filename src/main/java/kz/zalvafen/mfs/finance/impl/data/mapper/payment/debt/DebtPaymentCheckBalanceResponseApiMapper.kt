/*
 * Turns the nullable API response of a debt balance check into a domain response without nulls.
 * Missing strings become empty, missing numbers become zero and missing lists become empty. A
 * missing amount input field becomes a default-constructed AmountInputField. The private helpers
 * each build one part of the response, and only map calls them. Error and title texts of the
 * amount field pass through the injected MfsTextMapper.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.debt

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.debt.DebtPaymentCheckBalanceResponseApi
import kz.zalvafen.mfs.finance.impl.domain.mapper.MfsTextMapper
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtPaymentCheckBalanceResponse

class DebtPaymentCheckBalanceResponseApiMapper(private val mfsTextMapper: MfsTextMapper) :
    Mapper<DebtPaymentCheckBalanceResponseApi, DebtPaymentCheckBalanceResponse>() {
    override fun map(from: DebtPaymentCheckBalanceResponseApi) = DebtPaymentCheckBalanceResponse(
        fields = getDebtFields(from),
        serviceCode = from.serviceCode.orEmpty(),
        title = from.title.orEmpty(),
        amount = from.amount ?: 0.0,
        debtInfo = getDebtInfo(from),
        monthInfo = getMonthInfo(from),
        amountInputField = getAmountInputField(from)
    )

    /**
     * Null entries are dropped rather than turned into blank items, so a list of [a, null, b]
     * yields two DebtInfo values.
     */
    private fun getDebtInfo(from: DebtPaymentCheckBalanceResponseApi) =
        from.debtInfo?.mapNotNull {
            it?.let {
                DebtPaymentCheckBalanceResponse.DebtInfo(
                    title = it.title.orEmpty(),
                    sum = it.sum ?: 0.0
                )
            }
        }.orEmpty()

    /**
     * Month entries reuse the DebtInfo domain type and follow the same null handling as
     * getDebtInfo.
     */
    private fun getMonthInfo(from: DebtPaymentCheckBalanceResponseApi) =
        from.monthInfo?.mapNotNull {
            it?.let {
                DebtPaymentCheckBalanceResponse.DebtInfo(
                    title = it.title.orEmpty(),
                    sum = it.sum ?: 0.0
                )
            }
        }.orEmpty()

    /**
     * A null inputFields list gives an empty list, and null entries within it are skipped.
     */
    private fun getDebtFields(from: DebtPaymentCheckBalanceResponseApi) =
        from.inputFields?.mapNotNull {
            it?.let {
                DebtField(
                    code = it.code.orEmpty(),
                    value = it.value.orEmpty(),
                    valueText = it.valueText.orEmpty(),
                    title = it.title.orEmpty()
                )
            }
        }.orEmpty()

    /**
     * When amountInputField is absent, the no-argument AmountInputField constructor supplies the
     * values, so the defaults declared there apply instead of the zeros and empty strings below.
     */
    private fun getAmountInputField(from: DebtPaymentCheckBalanceResponseApi) =
        from.amountInputField?.let {
            DebtPaymentCheckBalanceResponse.AmountInputField(
                code = it.code.orEmpty(),
                maxAmount = it.maxAmount ?: 0,
                maxAmountError = it.maxAmountError?.let(mfsTextMapper::map).orEmpty(),
                maxLength = it.maxLength ?: 0,
                minAmount = it.minAmount ?: 0,
                minAmountError = it.minAmountError?.let(mfsTextMapper::map).orEmpty(),
                minLength = it.minLength ?: 0,
                title = it.title?.let(mfsTextMapper::map).orEmpty()
            )
        } ?: DebtPaymentCheckBalanceResponse.AmountInputField()
}
