/*
 * Response with a status, suggested whole-number transfer amounts and the available transfer
 * sources.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer

data class SuggestedSumApiModel(

    val code: String,
    val message: String,
    val transferAmountSuggestions: List<Int>,
    val transferSources: List<TransferSourceApiModel>
)
