/*
 * Holds fixed composable lambdas: three empty slots that draw nothing, and a snackbar host that
 * shows SnackbarHostWidget for the given host state.
 */
package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

object ComposableSingletonsSnackbarScaffoldKt {
  internal val emptySlot3: @Composable () -> Unit = { }

  internal val emptySlot1: @Composable () -> Unit = { }

  internal val emptySlot2: @Composable () -> Unit = { }

  internal val snackbarHost:
      @Composable (SnackbarHostState) -> Unit =
      { snackbarHostState ->
          SnackbarHostWidget(snackbarHostState)
      }
}
