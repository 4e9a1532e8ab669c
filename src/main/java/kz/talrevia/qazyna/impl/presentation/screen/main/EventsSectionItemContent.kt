/*
 * Renders one event in a lazy list: it reads the item by index, draws a separator, then a promo
 * code widget resolved from Koin, sized 146 by 166 dp, whose click sends a promocode action with
 * the event's code.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.widget.PromoCodeWidgetProvider
import org.koin.compose.koinInject

internal class EventsSectionItemContent(
  val items: List<Any?>,
  val onAction: (MainAction) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // The index must lie within items and the value there must be an Event, or this throws.
    val item = items[index] as Event

    SeparatorWidget()

    val widgetProvider = koinInject<PromoCodeWidgetProvider>()
    // Padding and colors come from LocalAppThemeV3, so they follow the current theme.
    widgetProvider.PromoCodeWidget(
      event = item,
      onEventItemClicked = { onAction(MainAction.OnPromocodeClicked(item.eventCode)) },
      modifier = Modifier
        .padding(end = LocalAppThemeV3.spacing.brandSpace200)
        .width(146.dp)
        .height(166.dp),
      backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
      detailsColor = LocalAppThemeV3.color.textBaseSecondary
    )
  }
}
