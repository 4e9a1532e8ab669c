/*
 * Maps one item of a multistep payment page from the API model to a domain PaymentStepItem,
 * choosing the subtype by the item's type string. Two type strings are recognised, list select and
 * fuel amount, and each has its own builder. Each builder fills values the API left out with empty
 * strings or zeros. Both input and output are nullable, so the page mapper can pass this map
 * straight to mapNotNull.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.multistep

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.multistep.PaymentStepPageApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepItem

private const val TYPE_LIST_SELECT = "listSelectField"
private const val TYPE_FUEL_AMOUNT = "fuelAmountField"

class PaymentStepItemApiModelMapper : Mapper<PaymentStepPageApiModel.Item?, PaymentStepItem?>() {

    // Unknown or missing item types are mapped to null
    override fun map(from: PaymentStepPageApiModel.Item?): PaymentStepItem? {
        if (from == null) return null
        // Matching is exact and case-sensitive, so a type such as "ListSelectField" falls to the
        // else branch.
        return when (from.type) {
            TYPE_LIST_SELECT -> mapListSelect(from)
            TYPE_FUEL_AMOUNT -> mapFuelAmount(from)
            else -> null
        }
    }

    /**
     * Null options are removed, so the domain option list can be shorter than the API one. A
     * missing option price becomes 0.0.
     */
    private fun mapListSelect(from: PaymentStepPageApiModel.Item) = PaymentStepItem.ListSelect(
        code = from.code.orEmpty(),
        title = from.title.orEmpty(),
        options = from.options?.mapNotNull {
            it?.let {
                PaymentStepItem.ListSelect.Option(
                    code = it.code.orEmpty(),
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    price = it.price ?: 0.0
                )
            }
        }.orEmpty()
    )

    /**
     * AmountInput and LitersInput are always built, even when the API omits them, and then every
     * field takes an empty string or 0.0. Null entries in amountSuggestions are filtered out.
     */
    private fun mapFuelAmount(from: PaymentStepPageApiModel.Item) = PaymentStepItem.FuelAmount(
        code = from.code.orEmpty(),
        title = from.title.orEmpty(),
        price = from.price ?: 0.0,
        priceHint = from.priceHint.orEmpty(),
        amountInput = PaymentStepItem.FuelAmount.AmountInput(
            title = from.amountInput?.title.orEmpty(),
            placeholder = from.amountInput?.placeholder.orEmpty(),
            currency = from.amountInput?.currency.orEmpty()
        ),
        litersInput = PaymentStepItem.FuelAmount.LitersInput(
            title = from.litersInput?.title.orEmpty(),
            placeholder = from.litersInput?.placeholder.orEmpty(),
            unit = from.litersInput?.unit.orEmpty(),
            minLiters = from.litersInput?.minLiters ?: 0.0,
            minLitersError = from.litersInput?.minLitersError.orEmpty()
        ),
        amountSuggestions = from.amountSuggestions?.filterNotNull().orEmpty()
    )
}
