/*
 * Copies the code and value of a domain MfsFieldData into the MfsFieldDataUi model one to one,
 * with no formatting or validation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldData

class MfsFieldDataUiMapper : Mapper<MfsFieldData, MfsFieldDataUi>() {

    override fun map(from: MfsFieldData): MfsFieldDataUi {
        return MfsFieldDataUi(
            code = from.code,
            value = from.value,
        )
    }
}
