/*
 * Turns a flat offer list into display items, keeping input order. Each horizontal offer starting
 * a row becomes its own item. Runs of other offers are packed into two-column rows balanced by
 * verticalSpan. An empty list gives an empty result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.offer

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer

class OfferDvoMapper {

    fun map(offers: List<Offer>): ImmutableList<OfferDvo> {
        val list = mutableListOf<OfferDvo>()

        var i = 0
        while (i < offers.size) {
            // Format is only checked where a row could start; inside the packing loop any format
            // goes into a column.
            if (offers[i].image.format == Offer.Image.Format.HORIZONTAL) {
                list.add(OfferDvo.Horizontal(offer = offers[i]))
                i++
                continue
            }

            val firstColumn = mutableListOf<Offer>()
            val secondColumn = mutableListOf<Offer>()
            var firstColumnSpan = 0
            var secondColumnSpan = 0

            // Put each offer into the shorter column until both columns are even or offers run out
            while (true) {
                // Ties go to the first column. With spans 2,1,1, A goes first (2 vs 0), then B and
                // C go second (2 vs 1, 2 vs 2).
                if (firstColumnSpan <= secondColumnSpan) {
                    firstColumn.add(offers[i])
                    firstColumnSpan += offers[i].image.format.verticalSpan
                } else {
                    secondColumn.add(offers[i])
                    secondColumnSpan += offers[i].image.format.verticalSpan
                }
                i += 1

                // Running out of input also closes the row, so the last row may be uneven.
                if (firstColumnSpan == secondColumnSpan || i >= offers.size) {
                    break
                }
            }

            list.add(
                OfferDvo.OffersRow(
                    firstColumn = ImmutableList(firstColumn),
                    secondColumn = ImmutableList(secondColumn)
                )
            )
        }

        return ImmutableList(list)
    }
}
