/*
 * Holds composable lambdas as shared values for the ecosystem subscription screen. One draws a
 * snackbar from SnackbarData. Two render EcosystemSubScreen in Content state with a default
 * SubscriptionDvo and an action handler that does nothing.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

/**
 * In snackbar, SnackbarType.valueOf throws IllegalArgumentException unless the action label
 * exactly matches a constant name, and a null label is replaced by "Error".
 */
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$EcosystemSubScreenKt` {

  // Snackbar content: the action label carries the SnackbarType name, the close icon dismisses.
  internal val snackbar: @Composable (SnackbarData) -> Unit = { data ->
    SnackbarWidget(
      action = SnackbarAction.Icon(
        painter = rememberVectorPainter(
          Icons.Filled.Close,
        ),
        onClick = { data.performAction() },
      ),
      type = SnackbarType.valueOf(
        data.actionLabel ?: "Error",
      ),
      message = data.message,
      modifier = Modifier.testTagAsId("EcosystemSubScreenSnackbarWidget"),
    )
  }

  /**
   * Builds a fixed Content state, so the screen draws without loading or error branches.
   */
  internal val tele2PreviewContent: @Composable () -> Unit = {
    EcosystemSubScreen(
      uiState = EcosystemSubUiState(
        lce = LCEState.Content,
        subscription = SubscriptionDvo(),
      ),
      onAction = {},
    )
  }

  /**
   * Builds exactly the same state as tele2PreviewContent; only the property name differs.
   */
  internal val talreviaPreviewContent: @Composable () -> Unit = {
    EcosystemSubScreen(
      uiState = EcosystemSubUiState(
        lce = LCEState.Content,
        subscription = SubscriptionDvo(),
      ),
      onAction = {},
    )
  }
}
