package kz.zalvafen.eshop.presentation.verification.document.scan

import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO
import kz.galritro.veridoc.sdk.model.DocumentType

/**
 * Возможные состояния для экрана сканирования документов.
 */
sealed class DocumentScanPageViewState {

    /**
     * Тип сканируемого документа получен.
     *
     * @property documentType тип сканируемого документа.
     */
    internal data class DocumentTypeFetched(val documentType: DocumentType) : DocumentScanPageViewState()

    /**
     * Документ отсканирован.
     *
     * @property scannedDocumentUiModel отсканированный документ.
     */
    internal data class DocumentScanned(val scannedDocumentUiModel: ScannedDocumentDVO) : DocumentScanPageViewState()
}
