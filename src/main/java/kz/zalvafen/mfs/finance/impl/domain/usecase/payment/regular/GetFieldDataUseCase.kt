/*
 * Maps every field to its submitted data, drops any payAmount entry and appends one built from the
 * given amount, so the amount always comes last.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular

import kz.zalvafen.mfs.finance.impl.domain.mapper.MfsFieldToFieldDataMapper
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldData

internal class GetFieldDataUseCase(
    private val mfsFieldToFieldDataMapper: MfsFieldToFieldDataMapper,
) {

    operator fun invoke(fields: List<MfsField>, amount: String?): List<MfsFieldData> {
        val filledFields =
            fields.map {
                mfsFieldToFieldDataMapper.map(it)
            }.filterNot { it.code == "payAmount" }.toMutableList()
        // A null amount is sent as an empty string. The entry is added even when no amount field
        // exists.
        filledFields += MfsFieldData("payAmount", amount ?: "")
        return filledFields
    }
}
