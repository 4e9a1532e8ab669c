/*
 * Holds the immutable state of the service list screen: load status, title, items, pull-to-refresh
 * flag and scroll position. The defaults describe a Content screen with no title and no items.
 */
package kz.zalvafen.service.impl.presentation.screen.list

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.service.impl.domain.model.Services

internal data class ServiceListUiState(
  val lceState: LCEState = LCEState.Content,
  val title: String = String.empty,
  val items: ImmutableList<Services.Item> = immutableListOf(),
  val isPullToRefresh: Boolean = false,
  val contentScrollPosition: ContentScrollPosition = ContentScrollPosition(),
) {

  /**
   * Index and offset are copied in from scroll events, and both start at zero.
   */
  data class ContentScrollPosition(
    val index: Int = 0,
    val offset: Int = 0,
  )
}
