/*
 * Maps a nullable confirmation bottom sheet API model to its domain form and delegates the button
 * list to ButtonApiModelMapper. A null input gives null. Otherwise the title and subtitle default
 * to empty strings and the icon passes through as received.
 */
package kz.talrevia.content.options.impl.root.data.mapper

import kz.talrevia.content.options.api.root.domain.model.ConfirmationBottomSheet
import kz.talrevia.content.options.impl.root.data.model.ConfirmationBottomSheetApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ConfirmBottomSheetApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<ConfirmationBottomSheetApiModel?, ConfirmationBottomSheet?>() {

    override fun map(from: ConfirmationBottomSheetApiModel?): ConfirmationBottomSheet? {
        // Because ButtonApiModelMapper turns a null list into an empty one, a sheet whose buttons
        // field is null still gets an empty list.
        return from?.let { apiModel ->
            ConfirmationBottomSheet(
                icon = apiModel.icon,
                title = apiModel.title.orEmpty(),
                subtitle = apiModel.subtitle.orEmpty(),
                buttons = buttonApiModelMapper.map(apiModel.buttons)
            )
        }
    }

}
