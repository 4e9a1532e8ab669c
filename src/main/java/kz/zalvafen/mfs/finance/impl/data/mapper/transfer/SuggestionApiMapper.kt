/*
 * Builds the transfer Suggestion from the suggested-sum response. The balance and phone come from
 * the first transfer source, and each suggested amount becomes text through toInt.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.finance.impl.data.model.transfer.SuggestedSumApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.Suggestion

class SuggestionApiMapper(private val decimalFormatter: DecimalFormatter) :
    Mapper<SuggestedSumApiModel, Suggestion>() {

    override fun map(from: SuggestedSumApiModel): Suggestion {
        // first() throws NoSuchElementException when transferSources is empty, so the response
        // must carry at least one source. Any later sources are ignored.
        return Suggestion(
            userBalanceFormatted = decimalFormatter.formatText(from.transferSources.first().balance.toString()),
            phoneNumber = from.transferSources.first().phoneNum,
            transferAmounts = from.transferAmountSuggestions.map { it.toInt().toString() }
        )
    }

}
