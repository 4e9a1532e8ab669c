/*
 * Names the two exits from the info screen: going back, or opening face scan with an order type.
 */
package kz.zalvafen.eshop.presentation.verification.face.info

import kz.zalvafen.mobile.number.api.domain.model.OrderType

sealed class FaceVerificationInfoNavigateOption {
    object NavigateBack : FaceVerificationInfoNavigateOption()

    data class NavigateToFaceScanPage(val orderType: OrderType) : FaceVerificationInfoNavigateOption()
}
