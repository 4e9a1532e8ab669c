/*
 * Applies contentType to the item at an index to give its type.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

class GlobalOffersSectionContentType(
  val contentType: (Any?) -> Any?,
  val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
