/*
 * Shows a full-screen camera scanner for two-sided documents inside a load/content/error wrapper,
 * and reports user actions and scan results only through onAction. Content creates one
 * CameraCaptureComponent per language, configures it from the UI state, ties its start and stop to
 * the host lifecycle, and embeds it as an Android view. A successful recognition sends its result
 * map out as OnDocumentScanned.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent

@Composable
internal fun ScanDocumentScreen(
    uiState: ScanDocumentUiState,
    onAction: (ScanDocumentAction) -> Unit,
) {
    // System back is intercepted and turned into an action, so the action handler decides what
    // navigation happens.
    BackHandler {
        onAction(ScanDocumentAction.OnBackButtonClicked)
    }

    // The camera view is passed only as content; lceState decides what LCEStateWidget shows.
    LCEStateWidget(
        state = uiState.lceState,
        content = { Content(uiState, onAction) },
    )
}

@Composable
private fun Content(
    state: ScanDocumentUiState,
    onAction: (ScanDocumentAction) -> Unit,
) {
    val context = LocalContext.current
    // The key is only the language: a new language builds a new component, but a new documentType
    // alone keeps the old component and its old type.
    val component = remember(state.language) {
        CameraCaptureComponent(context, null).apply {
            setLanguage(state.language)
            setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
            setDocumentType(state.documentType)
            // The listener keeps the onAction from the composition that created the component.
            setCameraCaptureListener(object : ICameraCaptureListener {
                override fun onSuccessCallback(result: HashMap<String, String>) {
                    onAction(ScanDocumentAction.OnDocumentScanned(result))
                }

                // Recognition errors are not handled here.
                override fun onErrorCallback(result: HashMap<String, String>) {
                }

                // SDK log events are ignored.
                override fun onLogEventCallback(result: HashMap<String, String>) {
                }
            })
        }
    }
    // Starting on ON_START and stopping on ON_STOP ties the camera to the screen being visible.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        component.start()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        component.stop()
    }
    // The factory returns the remembered instance, so recomposition keeps the same view.
    AndroidView(
        factory = { component },
        modifier = Modifier
            .testTagAsId("scanDocumentScreenCameraCaptureComponentView")
            .fillMaxSize(),
    )
}

@Preview
@Composable
private fun DocumentScannerScreenPreview() {
    // The preview renders the loading state for an identity document.
    Tele2AppTheme {
        ScanDocumentScreen(
            uiState = ScanDocumentUiState(
                lceState = LCEState.Loading,
                documentType = DocumentType.IDENTITY_DOCUMENT,
            ),
            onAction = {},
        )
    }
}
