/*
 * Keeps composable lambdas as single shared instances for the contacts screen. One draws each
 * snackbar with a close icon and picks its style from the action label. The two preview lambdas
 * both render ContactsScreenPreview().
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletonsContactsScreen {
  internal val snackbar: @Composable (SnackbarData) -> Unit = {
        SnackbarWidget(
            action = SnackbarAction.Icon(
                painter = rememberVectorPainter(Icons.Default.Close),
                onClick = remember(it) { { it.performAction() } },
            ),
            // The action label carries the snackbar type name
            type = if (it.actionLabel == null) 
                SnackbarType.Error 
            else SnackbarType.valueOf(it.actionLabel!!), message = it.message, modifier =
                Modifier.testTagAsId("ContactsScreenSnackbarWidget"))
      }

  internal val tele2PreviewContent: @Composable () -> Unit = {
      ContactsScreenPreview()
    }

  internal val talreviaPreviewContent: @Composable () -> Unit = {
      ContactsScreenPreview()
    }

}
