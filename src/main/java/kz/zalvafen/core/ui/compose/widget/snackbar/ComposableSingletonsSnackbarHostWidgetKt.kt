/*
 * Shows one snackbar from Material SnackbarData. It builds a close-icon action that calls
 * performAction, works out the snackbar type from the action label, and passes the message, type
 * and action to SnackbarWidget under a test tag.
 */
package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import kz.zalvafen.core.ui.extension.testTagAsId

object ComposableSingletonsSnackbarHostWidgetKt {
  internal val snackbarWidget: @Composable (SnackbarData) -> Unit = { snackbarData ->
      val icon =
 
          rememberVectorPainter(Icons.Default.Close)
      val widgetAction =
 
          SnackbarAction.Icon(painter = icon, onClick = { snackbarData.performAction() })
      // The action label carries the snackbar type name; unknown or missing values fall back to Error
      val type = remember(snackbarData.actionLabel) {
      // runCatching catches the exception that !! throws on a null label and the one valueOf
      // throws for a name that is not in SnackbarType. Because remember is keyed on the label, the
      // label is parsed again only when it changes.
      runCatching {
          snackbarData.actionLabel!!.run(SnackbarType::valueOf)
      }.getOrNull() ?: SnackbarType.Error
      }
      SnackbarWidget(
          modifier = Modifier.testTagAsId("SnackbarWidget"),
          message = snackbarData.message,
          type = type,
          action = widgetAction,
      )
  }
}
