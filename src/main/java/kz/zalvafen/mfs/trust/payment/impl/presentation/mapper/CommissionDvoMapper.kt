/*
 * Converts a domain Commission into the CommissionDvo used for display, copying the title and each
 * row's fields one by one in the same order.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.mfs.trust.payment.impl.domain.model.Commission
import kz.zalvafen.mfs.trust.payment.impl.presentation.model.CommissionDvo

class CommissionDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper
) : Mapper<Commission, CommissionDvo>() {

    /**
     * A null primary or secondary button stays null in the result; only buttons that are present
     * go through MainButtonDvoModelMapper.
     */
    override fun map(from: Commission) = with(from) {
        CommissionDvo(
            title = title,
            items = items.map { item ->
                CommissionDvo.ItemDvo(
                    title = item.title,
                    value = item.value,
                    isBold = item.isBold
                )
            },
            primaryButton = primaryButton?.let(mainButtonDvoModelMapper::map),
            secondaryButton = secondaryButton?.let(mainButtonDvoModelMapper::map)
        )
    }

}
