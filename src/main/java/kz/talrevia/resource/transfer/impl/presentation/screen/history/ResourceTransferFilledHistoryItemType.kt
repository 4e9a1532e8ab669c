package kz.talrevia.resource.transfer.impl.presentation.screen.history

import kotlin.jvm.internal.Lambda

// No content type is given for any item.
internal class ResourceTransferFilledHistoryItemType(
  private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // The read still throws for an out-of-range index.
    items[index]
    return null
  }
}
