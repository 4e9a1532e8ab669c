/*
 * Holds three composable lambdas as object fields, so each is built once when the object is first
 * used: a loading shimmer, a preview of TumarConnectScreen, and a themed back-arrow icon.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import kz.talrevia.tumar.impl.presentation.screen.widget.shimmer.TumarLoadingShimmerWidget
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

internal object ComposableSingletonsTumarConnectScreenKt {
  @JvmField val loadingShimmer: @Composable () -> Unit =
      @Composable { TumarLoadingShimmerWidget() }

  @JvmField val tumarConnectScreenPreview: @Composable () -> Unit =
      @Composable {
        // A default TumarConnectUiState has no connect data and lceState Loading, and the
        // preview's onAction ignores every action.
        val state: TumarConnectUiState = TumarConnectUiState()
        TumarConnectScreen(uiState = state, onAction = {})
      }

  @JvmField val backArrowIcon: @Composable () -> Unit =
      @Composable {
        // The tint is read from LocalAppThemeV3 each time the icon is composed, not fixed when the
        // field is built.
        Icon(
          imageVector = Icons.Default.ArrowBack,
          contentDescription = "navigate back",
          tint = LocalAppThemeV3.color.textBaseConstant,
        )
      }
}
