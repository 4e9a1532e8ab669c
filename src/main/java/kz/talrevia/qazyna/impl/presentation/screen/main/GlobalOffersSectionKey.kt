/*
 * Gives the key function's result for the item at an index.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

class GlobalOffersSectionKey(
  val key: (Any?) -> Any?,
  val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
