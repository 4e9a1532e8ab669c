/*
 * Turns a server bottom-sheet error model into the domain ErrorState.BottomSheet, filling missing
 * text with empty strings and converting each button through the shared button mapper.
 */
package kz.zalvafen.phone.registration.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.ApiErrorDataBody
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.formatter.Mapper

class BottomSheetApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<ApiErrorDataBody.BottomSheetApiModel, ErrorState.BottomSheet>() {

    /**
     * A null model still yields a sheet, with an empty title and subtitle, a null icon and no
     * buttons.
     */
    override fun map(from: ApiErrorDataBody.BottomSheetApiModel?): ErrorState.BottomSheet {
        return ErrorState.BottomSheet(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            iconUrl = from?.iconUrl,
            buttons = from?.buttons?.mapNotNull {
                // Buttons the button mapper maps to null are dropped, so the list can be shorter
                // than the server's.
                buttonApiModelMapper.map(it)
            }.orEmpty(),
            // This sheet shows no wrappers.
            wrappers = null,
        )
    }
}
