/*
 * Turns the nullable TransfersApiModel into a domain Transfers with no null fields. Missing
 * strings become empty, a missing item list becomes empty, and null items are dropped.
 */
package kz.zalvafen.transfers.api.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.transfers.api.data.model.TransfersApiModel
import kz.zalvafen.transfers.api.domain.model.Transfers

class TransfersApiModelMapper : Mapper<TransfersApiModel, Transfers>() {

    override fun map(from: TransfersApiModel): Transfers {
        return Transfers(
            title = from.title.orEmpty(),
            items = from.items?.mapNotNull { model ->
                model?.let { mapButton(model) }
            }.orEmpty()
        )
    }

    /**
     * Each missing field becomes an empty string. A missing type is passed to
     * getOperationTypeOrDefault as an empty string, and that function decides the fallback.
     */
    private fun mapButton(from: TransfersApiModel.ItemApiModel): Transfers.Item {
        return Transfers.Item(
            code = from.code.orEmpty(),
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            type = FinanceOperationType.getOperationTypeOrDefault(from.type.orEmpty()),
            iconUrl = from.iconUrl.orEmpty(),
            path = from.path.orEmpty(),
        )
    }

}
