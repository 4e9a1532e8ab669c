package kz.zalvafen.eshop.presentation.verification.document.scan

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO

/**
 * Вариации перехода с экрана сканирования документов.
 */
internal sealed class DocumentScanNavigateOption {

    /**
     * Перейти на страницу валидации документа.
     *
     * @property scannedDocument отсканированный документ.
     */
    data class NavigateToDocumentValidationPage(
        val scannedDocument: ScannedDocumentDVO,
        val orderType: OrderType
    ) : DocumentScanNavigateOption()

    /**
     * Вернуться назад.
     */
    object NavigateBack : DocumentScanNavigateOption()
}
