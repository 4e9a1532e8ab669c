/*
 * Lists the document validation page states: scanned document details ready as a DocumentInfo
 * list, or the document sent successfully.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo

sealed class DocumentValidationPageViewState {
    data class ScannedDocumentFetched(val list : List<DocumentInfo>) : DocumentValidationPageViewState()
    object DocumentSuccessfullySent : DocumentValidationPageViewState()
}
