package kz.zalvafen.ringtone.impl.presentation.screen.search

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas that render the search screen preview.
 */
internal object ComposableSingletonsRingtoneSearchScreenKt {
  /**
   * talreviaPreviewContent and tele2PreviewContent have identical bodies, each rendering RingtoneSearchScreenPreview.
   */
  internal val talreviaPreviewContent: @Composable () -> Unit = { RingtoneSearchScreenPreview()
  }

  internal val tele2PreviewContent: @Composable () -> Unit = { RingtoneSearchScreenPreview()
  }
}
