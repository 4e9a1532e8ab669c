/*
 * Holds reusable composable lambdas for the ringtone menu screen: an empty right-icon slot and two
 * preview contents.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

object ComposableSingletonsRingtoneMenuScreenKt {
  /**
   * Renders nothing in its slot.
   */
  @JvmField
  val emptyRightIcon: @Composable RightIconWrapperDefaults.() -> Unit = {
  }

  /**
   * This and talreviaPreviewContent render the same preview.
   */
  @JvmField
  val tele2PreviewContent: @Composable () -> Unit = {
    RingtoneMenuScreenPreview()
  }

  @JvmField
  val talreviaPreviewContent: @Composable () -> Unit = {
    RingtoneMenuScreenPreview()
  }
}
