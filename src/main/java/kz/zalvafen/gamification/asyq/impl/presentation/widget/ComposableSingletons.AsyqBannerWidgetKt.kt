/*
 * Keeps a composable lambda that renders AsyqBannerWidget in the DATA state, with fixed sample
 * text and an image URL.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.runtime.Composable

import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo

@Suppress("all")
object `ComposableSingletons$AsyqBannerWidgetKt` {
  internal val `lambda$_790280261`: @Composable (() -> Unit) = @Composable {
    // The second string and both trailing lambdas are passed by position; each lambda only returns
    // Unit.
    AsyqBannerWidget(dvo = AsyqBannerDvo(AsyqBannerDvo.State.DATA, "Играйте и получайте МБ бесплатно", "https://example.png"), "Не загрузилось", {
      return@AsyqBannerWidget Unit
    }, {
      return@AsyqBannerWidget Unit
    })
  }
}
