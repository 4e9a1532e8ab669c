/*
 * Builds the domain confirmation bottom sheet from its API form and returns null when the API
 * sheet itself is null. A missing title or subtitle becomes an empty string, while icon and
 * description stay nullable. Buttons go through the shared ButtonApiModelMapper.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferPageInfoApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageConfirmBottomSheetApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<ResourceTransferPageInfoApiModel.ConfirmationBottomSheet?, ResourceTransferPageInfo.ConfirmationBottomSheet?>() {

    override fun map(from: ResourceTransferPageInfoApiModel.ConfirmationBottomSheet?) = from?.run {
        ResourceTransferPageInfo.ConfirmationBottomSheet(
            icon = icon,
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
            description = description,
            buttons = buttons?.mapNotNull { apiModel -> buttonApiModelMapper.map(apiModel) }.orEmpty(),
        )
    }
}
