/*
 * Builds the Details domain model from a wrapped API response by handing each section to its own
 * private mapper. Each section except document is always produced, with empty strings, empty lists
 * or zero counts standing in for missing values. The document is the only section that can come
 * out null.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.DetailsApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Details

internal class DetailsApiModelMapper : Mapper<DataApiModel<DetailsApiModel>, Details>() {

    override fun map(from: DataApiModel<DetailsApiModel>): Details {
        return Details(
            paymentsProgress = mapPaymentProgress(from.data?.paymentsProgress),
            monthlyPayment = mapMonthlyPayment(from.data?.monthlyPayment),
            term = mapTerm(from.data?.term),
            pricing = mapPricing(from.data?.pricing),
            conditions = mapConditions(from.data?.conditions),
            document = mapDocument(from.data?.document)
        )
    }

    /**
     * Returns null unless both title and url are present, because the early return inside the
     * constructor arguments skips building the object: title "Contract" with a null url gives
     * null. Once title passes, from is smart-cast to non-null, which is why url needs no safe
     * call.
     */
    private fun mapDocument(from: DetailsApiModel.Document?): Details.Document? {
        return Details.Document(
            title = from?.title ?: return null,
            url = from.url ?: return null
        )
    }

    /**
     * Null faq entries are dropped before mapFaq, which only accepts non-null items and defaults
     * their title and description to empty.
     */
    private fun mapConditions(from: DetailsApiModel.Conditions?): Details.Conditions {
        return Details.Conditions(
            title = from?.title.orEmpty(),
            faq = from?.faq.orEmpty().mapNotNull { it?.let(::mapFaq) }
        )
    }

    private fun mapFaq(from: DetailsApiModel.Conditions.Faq): Details.Conditions.Faq {
        return Details.Conditions.Faq(
            title = from.title.orEmpty(),
            description = from.description.orEmpty()
        )
    }

    /**
     * Payments follow the same pattern: null entries are skipped, and each remaining one has its
     * title and price defaulted to empty.
     */
    private fun mapPricing(from: DetailsApiModel.Pricing?): Details.Pricing {
        return Details.Pricing(
            title = from?.title.orEmpty(),
            payments = from?.payments.orEmpty().mapNotNull { it?.let(::mapPayment) }
        )
    }

    private fun mapPayment(from: DetailsApiModel.Pricing.Payment): Details.Pricing.Payment {
        return Details.Pricing.Payment(
            title = from.title.orEmpty(),
            price = from.price.orEmpty()
        )
    }

    private fun mapTerm(from: DetailsApiModel.Term?): Details.Term {
        return Details.Term(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            endDate = from?.endDate.orEmpty()
        )
    }

    /**
     * Title and amount default to empty, while subtitle and warning stay null when absent.
     */
    private fun mapMonthlyPayment(from: DetailsApiModel.MonthlyPayment?): Details.MonthlyPayment {
        return Details.MonthlyPayment(
            title = from?.title.orEmpty(),
            amount = from?.amount.orEmpty(),
            subtitle = from?.subtitle,
            warning = from?.warning
        )
    }

    /**
     * Missing counts become 0, so an absent block yields paid 0 of total 0 with an empty title.
     */
    private fun mapPaymentProgress(from: DetailsApiModel.PaymentsProgress?): Details.PaymentsProgress {
        return Details.PaymentsProgress(
            title = from?.title.orEmpty(),
            paid = from?.paid ?: 0,
            total = from?.total ?: 0
        )
    }
}
