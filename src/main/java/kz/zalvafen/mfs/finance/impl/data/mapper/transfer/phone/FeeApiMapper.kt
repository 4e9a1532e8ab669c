/*
 * Turns a fee calculation response into FeeCalculationData. It converts the amount with toInt and
 * copies fee and type unchanged, adding no defaults or null handling of its own.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.fee.FeeResponseApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FeeCalculationData

class FeeApiMapper : Mapper<FeeResponseApiModel, FeeCalculationData>() {
    override fun map(from: FeeResponseApiModel): FeeCalculationData {
        return FeeCalculationData(
            amount = from.amount.toInt(),
            fee = from.fee,
            type = from.type
        )
    }
}
