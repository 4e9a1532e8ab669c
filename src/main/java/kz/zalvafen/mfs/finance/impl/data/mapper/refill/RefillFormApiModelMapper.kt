/*
 * Builds the refill request body from a form, with one branch for each of the two form subtypes.
 * The when has no else branch, so any new RefillForm subtype needs a branch here before this
 * compiles.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.RefillFormRequestApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillByBalanceForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillByTariffForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillForm

internal class RefillFormApiModelMapper : Mapper<RefillForm, RefillFormRequestApiModel>() {
    override fun map(from: RefillForm): RefillFormRequestApiModel {
        return when (from) {
            is RefillByBalanceForm -> {
                // Balance-based refills need amount, cardId, phone and threshold. Each !! throws
                // NullPointerException if that field is still null when the form is mapped.
                with(from) {
                    RefillFormRequestApiModel(
                        amount = amount!!,
                        cardId = cardId!!,
                        phone = phone!!,
                        threshold = threshold!!,
                        type = type
                    )
                }
            }

            is RefillByTariffForm -> {
                // Tariff-based refills pass amount unchanged, even when it is null, and leave
                // threshold to the request model's default. Only cardId and phone are asserted
                // non-null.
                with(from) {
                    RefillFormRequestApiModel(
                        amount = amount,
                        cardId = cardId!!,
                        phone = phone!!,
                        type = type
                    )
                }
            }
        }
    }
}
