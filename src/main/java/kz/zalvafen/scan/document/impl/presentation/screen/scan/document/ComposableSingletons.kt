/*
 * Holds one composable lambda that renders ScanDocumentScreen with an identity-document UI state
 * and an empty lambda as its second argument.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

import androidx.compose.runtime.Composable
import kz.galritro.veridoc.sdk.model.DocumentType

object ComposableSingletons {
    val lambda: @Composable () -> Unit = {
        ScanDocumentScreen(
            ScanDocumentUiState(
                DocumentType.IDENTITY_DOCUMENT
            ),
            {},
        )
    }
}
