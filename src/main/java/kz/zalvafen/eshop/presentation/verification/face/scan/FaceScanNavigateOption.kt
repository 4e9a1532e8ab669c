/*
 * Lists the moves the face scan screen can ask for: NavigateBack carries no data, and the three
 * page targets each carry the OrderType that the next page needs.
 */
package kz.zalvafen.eshop.presentation.verification.face.scan

import kz.zalvafen.mobile.number.api.domain.model.OrderType

sealed class FaceScanNavigateOption {
    object NavigateBack : FaceScanNavigateOption()
    data class NavigateToDocumentVerificationInfoPage(val orderType: OrderType) : FaceScanNavigateOption()
    data class NavigateToUserVerificationFailurePage(val orderType: OrderType) : FaceScanNavigateOption()
    data class NavigateToUserVerificationSuccessPage(val orderType: OrderType) : FaceScanNavigateOption()
}
