/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that invokes the function with each
 * changed value. Equality and hash code come from the wrapped function, so two adapters around the
 * same function compare equal and hash alike.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
