/*
 * Holds the operation sheet's display data and whether its action button shows loading.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo

internal data class ServiceOperationUiState(
    val bottomSheetDvo: ServiceOperationBottomSheetDvo,
    val isButtonLoading: Boolean = false,
)
