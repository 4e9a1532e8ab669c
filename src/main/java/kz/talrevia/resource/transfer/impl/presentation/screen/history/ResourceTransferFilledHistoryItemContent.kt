/*
 * Draws one row of the filled history list by looking up the item at the given index and rendering
 * it either as a section header or as a history entry wired to the action callback.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryDetailsDvo

internal class ResourceTransferFilledHistoryItemContent(
  private val items: List<Any?>,
  private val onAction: (ResourceTransferHistoryAction) -> Unit,
) {
  @Composable
  public operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The cast throws for any other element type, so every list entry must be a header or content
    // row.
    val item = items[index] as ResourceTransferHistoryDetailsDvo
    when (item) {
      is ResourceTransferHistoryDetailsDvo.Header -> HeaderItem(item, index)
      is ResourceTransferHistoryDetailsDvo.Content -> HistoryItem(item, index, onAction)
    }
  }
}
