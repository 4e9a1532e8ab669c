/*
 * Filters and converts history items. An item is kept only when icon, title, msisdn, time and
 * amount are present and its type resolves to a known ResourceType. Null entries and incomplete
 * items are skipped without error, and a null list gives an empty one.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.history

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.resource.transfer.impl.data.model.history.ResourceTransferHistoryApiModel
import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferHistoryItemApiModelMapper :
    Mapper<List<ResourceTransferHistoryApiModel.History.HistoryItem?>?, List<ResourceTransferHistory.History.HistoryItem>>() {

    override fun map(from: List<ResourceTransferHistoryApiModel.History.HistoryItem?>?): List<ResourceTransferHistory.History.HistoryItem> =
        from?.mapNotNull {
            when {
                isValidData(it) -> ResourceTransferHistory.History.HistoryItem(
                    icon = it?.icon!!,
                    title = it.title!!,
                    msisdn = it.msisdn!!,
                    price = it.price,
                    time = it.time!!,
                    amount = it.amount!!,
                    type = ResourceType.getTypeByNameOrUnknown(it.type)
                )
                else -> null
            }
        }.orEmpty()

    /**
     * The type lookup is repeated during mapping. If a required field is added here, the mapping
     * above must be updated to match, or its !! may throw.
     */
    private fun isValidData(item: ResourceTransferHistoryApiModel.History.HistoryItem?): Boolean =
        item?.icon != null &&
            item.title != null &&
            item.msisdn != null &&
            item.time != null &&
            item.amount != null &&
            ResourceType.getTypeByNameOrUnknown(item.type) != ResourceType.UNKNOWN
}
