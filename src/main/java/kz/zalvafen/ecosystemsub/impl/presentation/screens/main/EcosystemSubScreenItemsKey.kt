package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kotlin.jvm.internal.Lambda

// Maps an item index to the key computed for the item at that index.
internal class EcosystemSubScreenItemsKey(
  private val key: Function1<Any?, Any>,
  private val items: List<Any>,
) : Lambda<Any>(1), Function1<Int, Any> {
  /**
   * An index outside 0 until items.size throws. key is rerun on every call and nothing is cached.
   */
  public override fun invoke(index: Int): Any = key.invoke(items[index])
}
