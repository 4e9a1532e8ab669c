package kz.talrevia.resource.transfer.impl.presentation.screen.history

import kotlin.jvm.internal.Lambda

// Maps an item index to its key by passing the index and the item at it to the key function.
internal class ResourceTransferFilledHistoryItemKey(
  private val key: (Int, Any?) -> Any,
  private val items: List<Any?>,
) : Lambda<Any>(1), (Int) -> Any {
  /**
   * An index outside items throws IndexOutOfBoundsException before key runs.
   */
  override fun invoke(index: Int): Any = key(index, items[index])
}
