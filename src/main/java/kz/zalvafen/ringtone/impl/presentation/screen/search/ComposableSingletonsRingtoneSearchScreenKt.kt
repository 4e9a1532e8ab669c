package kz.zalvafen.ringtone.impl.presentation.screen.search

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas that render the search screen preview.
 */
internal object ComposableSingletonsRingtoneSearchScreenKt {
  /**
   * lambda1 and lambda2 have identical bodies, each rendering RingtoneSearchScreenPreview.
   */
  internal val lambda1: @Composable () -> Unit = { RingtoneSearchScreenPreview()
  }

  internal val lambda2: @Composable () -> Unit = { RingtoneSearchScreenPreview()
  }
}
