/*
 * Returns null for every argument, whatever its type or value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

private class NullItemFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
