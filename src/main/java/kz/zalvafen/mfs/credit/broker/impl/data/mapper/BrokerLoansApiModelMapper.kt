/*
 * Turns a loans API model into a list of domain Loan objects and never returns null.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.LoansApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Loan

internal class BrokerLoansApiModelMapper : Mapper<LoansApiModel, List<Loan>>() {

    override fun map(from: LoansApiModel?): List<Loan> {
        // A null model or null items list gives an empty list, null entries are skipped, and
        // missing fields become empty strings.
        return from?.items
            ?.mapNotNull { item ->
                item?.let {
                    Loan(
                        bankImgLink = it.bankImgLink.orEmpty(),
                        principal = it.principal.orEmpty(),
                        issueDate = it.issueDate.orEmpty()
                    )
                }
            }
            .orEmpty()
    }
}
