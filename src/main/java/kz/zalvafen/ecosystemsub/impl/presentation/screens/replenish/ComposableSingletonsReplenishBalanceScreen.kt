package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

/**
 * INTERNAL symbol. DO NOT USE!
 */
internal object `ComposableSingletons$ReplenishBalanceScreenKt` {
  
  /**
   * INTERNAL symbol. DO NOT USE!
   */
  internal val secondaryIcon: @Composable RightIconWrapperDefaults.() -> Unit = @Composable {
     // default icon tinted with the secondary icon color
     Icon(
       colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseSecondary)
     ) 
   }
   
  /**
   * INTERNAL symbol. DO NOT USE!
   */
  internal val tele2PreviewContent: @Composable () -> Unit = @Composable {
     ReplenishBalanceScreenPreview()
   }
   
  /**
   * INTERNAL symbol. DO NOT USE!
   */
  internal val talreviaPreviewContent: @Composable () -> Unit = @Composable {
     // Kept as a single stored value in this object, so every use shares one lambda instance
     // instead of creating a new one. It renders the same preview as the lambda above.
     ReplenishBalanceScreenPreview()
   }
}
