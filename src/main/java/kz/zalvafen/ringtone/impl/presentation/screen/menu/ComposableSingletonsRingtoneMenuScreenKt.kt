package kz.zalvafen.ringtone.impl.presentation.screen.menu

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

object ComposableSingletonsRingtoneMenuScreenKt {
  @JvmField
  val lambda1: @Composable RightIconWrapperDefaults.() -> Unit = {
  }

  /**
   * This and lambda3 render the same preview.
   */
  @JvmField
  val lambda2: @Composable () -> Unit = {
    RingtoneMenuScreenPreview()
  }

  @JvmField
  val lambda3: @Composable () -> Unit = {
    RingtoneMenuScreenPreview()
  }
}
