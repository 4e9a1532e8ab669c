/*
 * Keeps two reusable composable lambdas: one previews the status screen with a default state and
 * ignored actions, the other shows the loading widget.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.qazyna.impl.presentation.screen.main.QazynaLoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

object ComposableSingletonsStudyStatusScreen {
  internal val previewContent: @Composable () -> Unit = {
    val state = StudyStatusUiState()
    StudyStatusScreen(
        uiState = state,
        onAction = {},
    )
  }

  /**
   * The test tag string lets UI tests find this loading widget.
   */
  internal val loadingContent: @Composable () -> Unit = {
    QazynaLoadingStateWidget(
        modifier = Modifier.testTagAsId("StudyStatusScreenLoadingStateWidget"),
    )
  }
}
