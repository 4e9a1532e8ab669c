/*
 * Copies an insurance order form holder's id, iin and full name into the HolderUi presentation
 * model field for field, with no formatting.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderForm
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi

class HolderUiMapper : Mapper<OrderForm.Holder, HolderUi>() {

    override fun map(from: OrderForm.Holder) =
        HolderUi(
            id = from.id,
            iin = from.iin,
            fullName = from.fullName,
        )
}
