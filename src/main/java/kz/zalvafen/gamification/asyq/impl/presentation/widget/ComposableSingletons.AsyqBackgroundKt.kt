/*
 * Stores a composable lambda with no parameters that draws AsyqBackground in the SUMMER theme.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.runtime.Composable

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

@Suppress("all")
object `ComposableSingletons$AsyqBackgroundKt` {
  internal val `lambda$_2076341509`: @Composable (() -> Unit) = @Composable() {
    AsyqBackground(theme = AsyqTheme.SUMMER)
  }
}
