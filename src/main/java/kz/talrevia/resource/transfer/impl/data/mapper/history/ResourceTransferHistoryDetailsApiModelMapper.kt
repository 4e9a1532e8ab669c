/*
 * Turns the nullable list of history sections into domain sections. A section is kept only if it
 * has a title and at least one item that passes item validation. A null list gives an empty list.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.history

import kz.talrevia.resource.transfer.impl.data.model.history.ResourceTransferHistoryApiModel
import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferHistoryDetailsApiModelMapper(
    private val resourceTransferHistoryItemApiModelMapper: ResourceTransferHistoryItemApiModelMapper
) : Mapper<List<ResourceTransferHistoryApiModel.History>?, List<ResourceTransferHistory.History>>() {

    override fun map(from: List<ResourceTransferHistoryApiModel.History>?): List<ResourceTransferHistory.History> =
        from?.mapNotNull {
            val item = resourceTransferHistoryItemApiModelMapper.map(it?.items)

            when {
                // A null section maps null items to an empty list and is dropped. A section whose
                // items all fail validation is also dropped.
                item.isNotEmpty() && it?.title != null -> ResourceTransferHistory.History(
                    title = it.title,
                    items = item
                )
                else -> null
            }
        }.orEmpty()
}
