/*
 * Keeps composable lambdas as fixed singleton values so the screen and previews reuse the same
 * instances. It holds the loading shimmer, the card icon, and two preview bodies that render the
 * screen with mockUiState and an empty callback.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.widgets.AutoRefillServicesSettingsShimmerWidget

internal object `ComposableSingletons$AutoRefillServicesScreenKt` {
  internal val loadingShimmer: @Composable () -> Unit = {
      AutoRefillServicesSettingsShimmerWidget()
  }

  /**
   * This is a receiver lambda on StartContent, so the unqualified Icon call resolves in that
   * scope.
   */
  internal val cardIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
      Icon(painterResource(R.drawable.ic_mfs_credit_card_new_v2))
  }

  internal val tele2PreviewContent: @Composable () -> Unit = {
      AutoRefillServicesScreen(mockUiState(), {})
  }

  internal val talreviaPreviewContent: @Composable () -> Unit = {
      AutoRefillServicesScreen(mockUiState(), {})
  }
}
