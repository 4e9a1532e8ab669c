/*
 * Turns a wrapped balance response into a domain Balance and fills defaults, so a missing payload
 * or field never produces null values.
 */
package kz.talrevia.tariff.impl.balance.data.mapper

import java.math.BigDecimal
import kz.talrevia.tariff.api.balance.domain.model.Balance
import kz.talrevia.tariff.impl.balance.data.model.BalanceApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Tenge sign used as the currency when the response provides none.
 */
private const val KZT_CURRENCY = "₸"

class BalanceApiModelMapper : Mapper<DataApiModel<BalanceApiModel>, Balance>() {

	override fun map(from: DataApiModel<BalanceApiModel>): Balance {
		// A null data wrapper and a null currency field both fall back to the tenge sign.
		val currency = from.data?.currency ?: KZT_CURRENCY
		// A missing amount becomes zero, so an empty payload maps to currency "₸" and value 0.
		val value = from.data?.value ?: BigDecimal.ZERO
		return Balance(
			currency = currency,
			value = value
		)
	}
}
