package kz.talrevia.alga.impl.presentation.screen.details

import kotlin.jvm.internal.Lambda

// Maps a list index to the key of the history item at that index
internal class `AlgaDetailsScreenKt$HistoryWidget$$inlined$items$default$2`(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
  /**
   * An index outside the list throws IndexOutOfBoundsException. The key comes from the item, not
   * the index, so it stays with the item when items move.
   */
  public override fun invoke(index: Int): Any? = key.invoke(items[index])
}
