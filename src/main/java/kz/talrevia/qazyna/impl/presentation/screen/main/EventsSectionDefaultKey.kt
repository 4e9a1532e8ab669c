/*
 * Returns null for every item passed in, ignoring its value.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

object EventsSectionDefaultKey : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? {
    return null
  }
}
