/*
 * One-off effects the operation screen emits: closing with or without a result, showing a snackbar
 * or error sheet, or opening a browser or tariff change.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.impl.presentation.model.ServiceOperationErrorDvo

sealed interface ServiceOperationEffect : DebounceEffect {
    /**
     * Effects without a payload are data objects, which gives them stable equality and toString.
     */
    data object CloseScreen : ServiceOperationEffect

    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        ServiceOperationEffect

    class OpenBrowser(val url: String) : ServiceOperationEffect
    data object OpenChangeTariff : ServiceOperationEffect

    class CloseScreenWithErrorResult(val action: String) : ServiceOperationEffect

    class OpenErrorBottomSheet(val operationErrorDvo: ServiceOperationErrorDvo) :
        ServiceOperationEffect
    /**
     * A success result carries both a message and the operation type, such as Connect.
     */
    class CloseScreenWithSuccessResult(val message: String, val type: ServiceOperationType) :
        ServiceOperationEffect
}
