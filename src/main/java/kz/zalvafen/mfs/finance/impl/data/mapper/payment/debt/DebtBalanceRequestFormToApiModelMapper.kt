/*
 * Converts a domain balance-check request form into the API request model by copying the service
 * code and turning each form field into an API input field with the same code, value, value text
 * and title.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.debt

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.debt.DebtPaymentCheckBalanceFormRequestApi
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtAccountBalanceCheckRequestForm

class DebtBalanceRequestFormToApiModelMapper : Mapper<DebtAccountBalanceCheckRequestForm, DebtPaymentCheckBalanceFormRequestApi>() {
    override fun map(from: DebtAccountBalanceCheckRequestForm): DebtPaymentCheckBalanceFormRequestApi {
        return DebtPaymentCheckBalanceFormRequestApi(
            serviceCode = from.serviceCode,
            inputFields = from.fields.map {
                DebtPaymentCheckBalanceFormRequestApi.InputField(
                    code = it.code,
                    value = it.value,
                    valueText = it.valueText,
                    title = it.title
                )
            }
        )
    }
}
