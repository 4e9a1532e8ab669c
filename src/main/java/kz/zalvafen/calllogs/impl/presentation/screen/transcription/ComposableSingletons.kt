/*
 * Holds composable lambdas as shared values in a singleton object. One is a toolbar with the
 * transcription title, a test tag and zero elevation. The other two are preview lambdas.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

object `ComposableSingletons$TranscriptionScreenKt` {
  internal val toolbar: @Composable () -> Unit = {
    ToolbarWidget(
      title = stringResource(R.string.transcription_screen_title),
      modifier = Modifier.testTagAsId("TranscriptionScreenToolbar"),
      elevation = 0.dp,
    )
  }

  /**
   * This lambda and the one below both call TranscriptionScreenPreview with no arguments, so they
   * render the same content.
   */
  internal val tele2PreviewContent: @Composable () -> Unit = {
    TranscriptionScreenPreview()
  }

  internal val talreviaPreviewContent: @Composable () -> Unit = {
    TranscriptionScreenPreview()
  }
}
