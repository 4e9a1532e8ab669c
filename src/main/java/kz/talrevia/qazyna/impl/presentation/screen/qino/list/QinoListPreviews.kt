/*
 * Compose previews of the Qino list screen: one shows the shared loading widget, and one shows the
 * full screen built from a default UI state.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.qazyna.impl.presentation.screen.main.QazynaLoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Preview(name = "Qino list - Loading")
@Composable
private fun QinoListLoadingPreview() {
    QazynaLoadingStateWidget(Modifier.testTagAsId("QinoListLoading"))
}

@Preview(name = "Qino list - Screen")
@Composable
private fun QinoListScreenPreview() {
    val state = QinoListUiState()
    // The empty lambda ignores every action, so this preview never changes its state.
    QinoListScreen(uiState = state, onAction = {})
}
