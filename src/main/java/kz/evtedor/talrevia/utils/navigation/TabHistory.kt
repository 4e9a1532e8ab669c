/*
 * Serializable record of visited tab ids, newest last and without duplicates, which lets
 * TabManager step back through tabs and keep that order in a saved Bundle.
 */
package kz.evtedor.talrevia.utils.navigation

import java.io.Serializable

class TabHistory : Serializable {

    private val stack = mutableListOf<Int>()

    fun getSize(): Int = stack.size

    /**
     * Removing first moves a revisited id to the end: [A, B, C] plus A gives [B, C, A].
     */
    fun push(entry: Int) {
        stack.remove(entry)
        stack.add(entry)
    }

    /**
     * Drops the newest id and returns the one before it, which stays as the newest; returns -1
     * with fewer than two entries.
     */
    fun popPrevious(): Int {
        return if (stack.size > 1) {
            val previousEntry = stack[stack.size - 2]
            stack.removeAt(stack.size - 1)
            previousEntry
        } else -1
    }

    fun clear() = stack.clear()
}
