/*
 * Maps the optional input block of the page to its domain form and returns null when the API sends
 * no input. The texts are passed through unchanged, nulls included.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferPageInfoApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageInputApiModelMapper : Mapper<ResourceTransferPageInfoApiModel.Input?, ResourceTransferPageInfo.Input?>() {

    override fun map(from: ResourceTransferPageInfoApiModel.Input?) = from?.run {
        ResourceTransferPageInfo.Input(
            title = title,
            placeholder = placeholder,
            emptyText = emptyText,
            trailingIconUrl = icon,
        )
    }
}
