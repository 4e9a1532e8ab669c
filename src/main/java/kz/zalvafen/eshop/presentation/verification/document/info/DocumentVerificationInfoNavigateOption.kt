/*
 * Lists the navigation results the info screen can request: return to the main page, or open the
 * document scan with a DocumentType and OrderType.
 */
package kz.zalvafen.eshop.presentation.verification.document.info

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.galritro.veridoc.sdk.model.DocumentType

sealed class DocumentVerificationInfoNavigateOption {
  object NavigateBackToMainPage : DocumentVerificationInfoNavigateOption()

  data class NavigateToDocumentScanPage(
    val documentType: DocumentType,
    val orderType: OrderType
  ) : DocumentVerificationInfoNavigateOption()
}
