/*
 * Adapts a plain Kotlin function into a LiveData Observer that forwards each emitted value to it
 * unchanged.
 */
package kz.zalvafen.eshop.presentation.products.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function
private class ProductDetailsObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    /**
     * Any observer that is also a FunctionAdapter over the same function counts as equal, so a
     * second wrapper of one lambda matches the first when LiveData looks it up.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * The hash follows the wrapped function so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
