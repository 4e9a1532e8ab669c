package kz.zalvafen.scan.document.api.presentation.screen.scan.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.galritro.veridoc.sdk.model.DocumentType

/**
 * Opens the document scanner for [documentType]; the scan comes back as a [ScanDocumentResult]
 * sent under [resultKey].
 */
@Parcelize
data class ScanDocumentLauncher(
    val documentType: DocumentType,
    val resultKey: String,
) : Parcelable
