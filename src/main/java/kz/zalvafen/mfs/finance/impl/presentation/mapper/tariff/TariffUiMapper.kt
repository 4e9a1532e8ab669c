/*
 * Turns a domain tariff into its UI model item by item, copying titles and subtitles and
 * formatting each fee through the injected decimal formatter.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.tariff

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Tariff
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

private const val ZERO = "0.0"
private const val TENGE_CHAR = "₸"

class TariffUiMapper(
    private val decimalFormatter: DecimalFormatter,
) : Mapper<Tariff, TariffUi>() {
    override fun map(from: Tariff): TariffUi {
        return from.run {
            TariffUi(
                tariffItems.map {
                    // The suffix joins only the else branch, so a fee of exactly "0.0" becomes an
                    // empty string, while any other text, even "0", is formatted and gets " ₸".
                    TariffUi.TariffItem(
                        title = it.title,
                        subTitle = it.subTitle,
                        fee = if (it.fee == ZERO) String.empty else decimalFormatter.formatText(it.fee)
                            .plus(" $TENGE_CHAR"),
                    )
                },
            )
        }
    }
}
