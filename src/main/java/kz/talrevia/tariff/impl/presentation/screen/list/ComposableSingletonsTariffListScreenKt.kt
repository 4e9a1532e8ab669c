package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Singleton composable lambdas used by the tariff list screen.
 */
object ComposableSingletonsTariffListScreenKt {
  /**
   * Loading placeholder column.
   */
  @JvmField
  val loadingColumn: @Composable() () -> Unit = { 
    TariffListLoadingColumn()
  }

  /**
   * Transparent spacer item between list sections.
   */
  @JvmField
  val spacerItem: @Composable LazyItemScope.() -> Unit = { 
    Spacer(
      Modifier.fillMaxWidth().height(LocalAppThemeV3.spacing.brandSpace200).background(Color.Transparent)
    )
  }

  /**
   * Screen with an empty state and a no-op action handler.
   */
  @JvmField
  val tariffListScreenPreview: @Composable() () -> Unit = { 
    TariffListScreen(
      TariffListUiState(),
      {}
    )
  }
}
