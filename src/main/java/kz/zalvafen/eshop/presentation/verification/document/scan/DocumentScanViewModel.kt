package kz.zalvafen.eshop.presentation.verification.document.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.presentation.verification.mappers.HashMapToScannedDocumentUiModelMapper
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO
import kz.galritro.veridoc.sdk.model.DocumentType

/**
 * Turns scanner input into screen states. Every state is posted wrapped in ViewState.Data.
 */
internal class DocumentScanViewModel(private val hashMapToScannedDocumentUiModelMapper: HashMapToScannedDocumentUiModelMapper) :
    ViewModel() {

    /**
     * Тип сканируемого документа.
     */
    private var documentType: DocumentType? = null

    /**
     * Поле для хранения состояния для экрана сканирования документов.
     */
    private val _viewState: MutableLiveData<ViewState<DocumentScanPageViewState>> = MutableLiveData()

    /**
     * Непосредственно текущее состояние экрана сканирования документов.
     */
    val viewState: LiveData<ViewState<DocumentScanPageViewState>> = _viewState

    /**
     * Обработать запуск страницы сканирования документов.
     *
     * @param documentTypeString тип сканируемого документа.
     */
    fun onDocumentScanPageLaunched(documentTypeString: String) {
        // The stored type is always replaced, even when the string is not recognised.
        val type = stringToDocumentType(documentTypeString)
        documentType = type
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers receive only the last. UNKNOWN is posted like any other type.
        if (type != null) _viewState.postValue(ViewState.Data(DocumentScanPageViewState.DocumentTypeFetched(documentType = type)))
    }

    /**
     * Обработать сканирование документа.
     *
     * @param resultHasMap отсканированный документ.
     */
    fun onDocumentScanned(resultHasMap: HashMap<String, String>) {
        val dvo: ScannedDocumentDVO = hashMapToScannedDocumentUiModelMapper.map(resultHasMap)
        _viewState.postValue(ViewState.Data(DocumentScanPageViewState.DocumentScanned(scannedDocumentUiModel = dvo)))
    }

    /**
     * Конвертировать строку в соответствующее переданной строке значение из [DocumentType].
     *
     * @param documentType тип документа.
     *
     * @return либо соответствующий значению [documentType] тип документа из [DocumentType],
     * либо [DocumentType.UNKNOWN], если не нашли соответствие.
     */
    private fun stringToDocumentType(documentType: String): DocumentType =
        when (documentType) {
            // Matching is by exact, case-sensitive enum name, so "passport" in lower case yields
            // UNKNOWN.
            DocumentType.IDENTITY_DOCUMENT.name -> DocumentType.IDENTITY_DOCUMENT
            DocumentType.PASSPORT.name -> DocumentType.PASSPORT
            else -> DocumentType.UNKNOWN
        }
}
