/*
 * Index-to-item adapter for keys: invoke(index) returns key(items[index]), so index must be in
 * range.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
