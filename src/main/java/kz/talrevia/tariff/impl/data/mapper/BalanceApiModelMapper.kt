/*
 * Maps the API balance response to a domain Balance.
 */
package kz.talrevia.tariff.impl.data.mapper

import java.math.BigDecimal

import kz.talrevia.tariff.api.domain.model.Balance
import kz.talrevia.tariff.impl.data.model.BalanceApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

private const val KZT_CURRENCY = "₸"

class BalanceApiModelMapper : Mapper<DataApiModel<BalanceApiModel>, Balance>() {

    /**
     * A null data payload or null currency falls back to the tenge sign, and a null value falls
     * back to BigDecimal.ZERO, so a Balance is always built.
     */
    override fun map(from: DataApiModel<BalanceApiModel>): Balance = from.run {
        Balance(
            currency = data?.currency ?: KZT_CURRENCY,
            value = data?.value ?: BigDecimal.ZERO
        )
    }
}
