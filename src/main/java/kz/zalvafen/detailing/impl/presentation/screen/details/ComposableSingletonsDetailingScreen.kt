/*
 * Holds three fixed composable lambdas as properties of a single object, so each is built once and
 * reused instead of being recreated. They cover a shimmer placeholder for loading, an icon for the
 * empty state, and a preview of DetailingScreen.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer.DetailingShimmerWidget

internal object ComposableSingletonsDetailingScreen {
  val loadingShimmer: @Composable () -> Unit = {
      DetailingShimmerWidget()
  }

  val emptyStateIcon: @Composable () -> Unit = {
      IconWidget(
                painterResource(R.drawable.ic_empty_state_icon),
                IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
            )
  }

  /**
   * The preview draws DetailingScreen from a default DetailingUiState, and its listener drops
   * every action, so only that initial state ever appears.
   */
  val detailingScreenPreview: @Composable () -> Unit = {
    val eventListener: ((DetailingAction) -> Unit) = { _: DetailingAction ->
    }
          DetailingScreen(
              DetailingUiState(),
              eventListener,
          )
  }
}
