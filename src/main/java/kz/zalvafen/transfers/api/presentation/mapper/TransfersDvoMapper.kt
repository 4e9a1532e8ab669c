/*
 * Copies a domain Transfers into the parcelable TransfersDvo, keeping the title and rebuilding
 * each item field by field.
 */
package kz.zalvafen.transfers.api.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.transfers.api.domain.model.Transfers
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

class TransfersDvoMapper : Mapper<Transfers, TransfersDvo>() {
    override fun map(from: Transfers) = TransfersDvo(
        title = from.title,
        items = from.items.map {
            // Items keep their source order, and an empty item list gives an empty list.
            TransfersDvo.Item(
                code = it.code,
                title = it.title,
                subtitle = it.subtitle,
                type = it.type,
                iconUrl = it.iconUrl,
                path = it.path
            )
        }
    )
}
