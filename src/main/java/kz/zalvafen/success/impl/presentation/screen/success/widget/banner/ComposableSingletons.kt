/*
 * Holds one composable lambda that draws a loading placeholder for the banner inside a Row. It
 * places a tall rounded block on the left and a weighted column of rounded shimmer bars on the
 * right. Each shape is a Spacer with a fixed dp size that is clipped before shimmerEffect, so
 * anything shimmerEffect draws stays inside the rounded shape.
 */
package kz.zalvafen.success.impl.presentation.screen.success.widget.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect

/**
 * As an object, its val is initialised once, so every caller gets the same lambda instance.
 */
object ComposableSingletonsBannerShimmerWidgetKt {
  // Shimmer placeholder shown inside the banner container while the banner is loading
  internal val bannerShimmer: @Composable RowScope.() -> Unit = {
    Spacer(
      modifier = Modifier
        .padding(end = LocalAppThemeV3.spacing.brandSpace300)
        .size(71.dp, 135.dp)
        .clip(
          shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius300),
        )
        .shimmerEffect(),
    )
    Column(
      modifier = Modifier
        .padding(start = LocalAppThemeV3.spacing.brandSpace300)
        .weight(1f),
      verticalArrangement = Arrangement.spacedBy(space = 12.dp),
    ) {
      // Four bars are grouped 5.dp apart. The outer column puts 12.dp between this group and the
      // last bar. The gap to the left block is brandSpace300 twice, once from each side's padding.
      Column(verticalArrangement = Arrangement.spacedBy(space = 5.dp)) {
        Spacer(
          modifier = Modifier
            .size(145.dp, 22.dp)
            .clip(
              shape = RoundedCornerShape(size = 25.dp),
            )
            .shimmerEffect(),
        )
        Spacer(
          modifier = Modifier
            .size(188.dp, 17.dp)
            .clip(
              shape = RoundedCornerShape(size = 25.dp),
            )
            .shimmerEffect(),
        )
        Spacer(
          modifier = Modifier
            .size(141.dp, 16.dp)
            .clip(
              shape = RoundedCornerShape(size = 25.dp),
            )
            .shimmerEffect(),
        )
        Spacer(
          modifier = Modifier
            .size(141.dp, 17.dp)
            .clip(
              shape = RoundedCornerShape(size = 25.dp),
            )
            .shimmerEffect(),
        )
      }
      // This is the tallest bar, at 28.dp high. It is the only direct child after the group, so
      // the outer 12.dp spacing applies just here.
      Spacer(
        modifier = Modifier
          .size(141.dp, 28.dp)
          .clip(
            shape = RoundedCornerShape(size = 25.dp),
          )
          .shimmerEffect(),
      )
    }
  }

}
