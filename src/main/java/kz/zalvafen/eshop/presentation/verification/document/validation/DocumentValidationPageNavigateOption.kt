/*
 * Lists the navigation outcomes the document validation page can request: face verification info
 * with an order type, or going back.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import kz.zalvafen.mobile.number.api.domain.model.OrderType

sealed class DocumentValidationPageNavigateOption {
    data class NavigateToFaceVerificationInfoPage(val orderType: OrderType) :
        DocumentValidationPageNavigateOption()

    object NavigateBack : DocumentValidationPageNavigateOption()
}
