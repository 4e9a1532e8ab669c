/*
 * Renders one global offer in a lazy list as a 200 dp wide widget from Koin, sending an offer
 * click action with the toolbar title. All items share tallestItemHeight: each reports its
 * measured pixel height after layout, the state keeps the largest, and every item then fixes its
 * height to that value so the cards match.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.global.GlobalOffersWidgetProvider
import org.koin.compose.koinInject

internal class GlobalOffersSectionItemContent(
  val items: List<Any?>,
  val onAction: (MainAction) -> Unit,
  val toolbarTitle: String,
  val tallestItemHeight: MutableState<Int?>
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val item = items[index] as OfferItem

    val widgetProvider = koinInject<GlobalOffersWidgetProvider>()
    widgetProvider.GlobalOffersWidget(
      offerItem = item,
      onClick = { onAction(MainAction.OnOfferItemClicked(item, toolbarTitle, false)) },
      modifier = Modifier
        .width(200.dp)
        .onGloballyPositioned {
          val maxHeight = it.size.height
          // Only grows: for heights 120, then 150, then 130 px, the state ends at 150; null counts
          // as zero.
          if (maxHeight > (tallestItemHeight.value ?: 0)) {
            tallestItemHeight.value = it.size.height
          }
        }
        .then(
          tallestItemHeight.value?.let { maxHeight ->
            Modifier.height(with(LocalDensity.current) { maxHeight.toDp() })
          } ?: Modifier
        )
    )
  }
}
