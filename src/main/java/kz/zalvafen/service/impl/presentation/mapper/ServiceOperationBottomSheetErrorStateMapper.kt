/*
 * Converts a bottom-sheet error state into the service operation error model, so bottom-sheet
 * errors share one error display path.
 */
package kz.zalvafen.service.impl.presentation.mapper

import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.service.impl.presentation.model.ServiceOperationErrorDvo

class ServiceOperationBottomSheetErrorStateMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<ErrorState.BottomSheet, ServiceOperationErrorDvo>() {

    /**
     * A null title or subtitle becomes an empty string, and the url is always empty. A null button
     * list gives no buttons; otherwise each button is mapped in order by the injected main button
     * mapper.
     */
    override fun map(from: ErrorState.BottomSheet) = ServiceOperationErrorDvo(
        title = from.title.orEmpty(),
        subtitle = from.subtitle.orEmpty(),
        url = String.empty,
        buttons = from.buttons?.map(mainButtonDvoModelMapper::map).orEmpty(),
    )
}
