/*
 * Converts a scoring price calculation response, which may itself be null, into a
 * ScoringPriceCalculation whose parts are never null. map builds the items, prepayment options and
 * total through the private helpers. Each missing number becomes 0, each missing string becomes
 * "", and null list entries are dropped. So a null response still yields a value with empty lists
 * and zero totals.
 */
package kz.zalvafen.eshop.data.mapper.catalog.scoring

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringItemCalculationApiModel
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringOptionsApiModel
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringPaymentTotalApiModel
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringPrepaymentOptionsApiModel
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringPriceCalculationApiModel
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringItemCalculation
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringOptions
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPaymentTotal
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPrepaymentOptions
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPriceCalculation

class ScoringPriceCalculationApiModelMapper :
    Mapper<ScoringPriceCalculationApiModel?, ScoringPriceCalculation>() {
    /**
     * Null entries in items are removed before mapping, and a null list or response gives an empty
     * list; for example, items [a, null, b] yields two ScoringItemCalculation values.
     */
    override fun map(from: ScoringPriceCalculationApiModel?): ScoringPriceCalculation {
        return ScoringPriceCalculation(
            items = from?.items?.mapNotNull { it?.let { mapScoringItemCalculationApiModel(it) } } ?: listOf(),
            prepaymentOptions = mapScoringPrepaymentOptionsApiModel(from?.prepaymentOptions),
            total = mapScoringPaymentTotalApiModel(from?.total),
        )
    }

    /**
     * A missing id or price becomes 0, so a missing value can't be told apart from a real 0
     * afterwards.
     */
    private fun mapScoringItemCalculationApiModel(from: ScoringItemCalculationApiModel): ScoringItemCalculation {
        return ScoringItemCalculation(
            id = from.id ?: 0,
            price = from.price ?: 0,
            title = from.title ?: "",
            type = from.type ?: "",
        )
    }

    /**
     * Null entries in options are skipped just as items are; a null block gives a min and max
     * price of 0 and no options.
     */
    private fun mapScoringPrepaymentOptionsApiModel(from: ScoringPrepaymentOptionsApiModel?): ScoringPrepaymentOptions {
        return ScoringPrepaymentOptions(
            maxPrice = from?.maxPrice ?: 0,
            minPrice = from?.minPrice ?: 0,
            options = from?.options?.mapNotNull { it?.let { mapScoringOptionsApiModel(it) } } ?: listOf(),
        )
    }

    /**
     * A missing amount becomes 0, and a missing label or type becomes an empty string.
     */
    private fun mapScoringOptionsApiModel(from: ScoringOptionsApiModel): ScoringOptions {
        return ScoringOptions(
            amount = from.amount ?: 0,
            label = from.label ?: "",
            type = from.type ?: "",
        )
    }

    /**
     * A null total gives a monthly payment, period and contract price of 0.
     */
    private fun mapScoringPaymentTotalApiModel(from: ScoringPaymentTotalApiModel?): ScoringPaymentTotal {
        return ScoringPaymentTotal(
            monthlyPayment = from?.monthlyPayment ?: 0,
            period = from?.period ?: 0,
            totalContractPrice = from?.totalContractPrice ?: 0,
        )
    }
}
