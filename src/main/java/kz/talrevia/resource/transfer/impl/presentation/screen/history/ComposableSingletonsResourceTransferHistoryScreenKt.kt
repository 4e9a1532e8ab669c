/*
 * Holds ready-made composable lambdas for the transfer history screen: content for lazy-list rows
 * that add a gap or a loading placeholder, and a preview that draws the whole screen. Sizes come
 * from LocalAppThemeV3 spacing and border radius, so they follow the current theme, and none of
 * the lambdas keeps state of its own.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect

object ComposableSingletonsResourceTransferHistoryScreenKt {
  /**
   * Adds a full-width transparent row of brandSpace100 height; spacerItem2 below has the same
   * code.
   */
  internal val spacerItem1: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(LocalAppThemeV3.spacing.brandSpace100)
        .background(Color.Transparent)
    )
  }

  // Placeholder row shown while the history is loading
  internal val shimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(72.dp)
        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
        .shimmerEffect()
    )
  }

  /**
   * Same height and colour as spacerItem1, so the two differ only by name.
   */
  internal val spacerItem2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(LocalAppThemeV3.spacing.brandSpace100)
        .background(Color.Transparent)
    )
  }

  /**
   * Draws the screen with a default-constructed ResourceTransferHistoryUiState and an empty
   * trailing lambda, so nothing responds to input.
   */
  internal val preview: @Composable () -> Unit = {
    ResourceTransferHistoryScreen(ResourceTransferHistoryUiState()) {}
  }
}
