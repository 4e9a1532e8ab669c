/*
 * Copies an MfsField into MfsFieldData, keeping its code and turning a null value into an empty
 * string.
 */
package kz.zalvafen.mfs.finance.impl.domain.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldData

class MfsFieldToFieldDataMapper : Mapper<MfsField, MfsFieldData>() {

    override fun map(from: MfsField): MfsFieldData {
        return MfsFieldData(
            from.code,
            from.value ?: ""
        )
    }
}
