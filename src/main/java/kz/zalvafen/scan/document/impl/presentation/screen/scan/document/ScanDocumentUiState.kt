/*
 * Holds the scan screen's input: a required document type, plus the Loading state and RU language
 * as defaults.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.Language

internal data class ScanDocumentUiState(
    val documentType: DocumentType,
    val lceState: LCEState = LCEState.Loading,
    val language: Language = Language.RU,
)
