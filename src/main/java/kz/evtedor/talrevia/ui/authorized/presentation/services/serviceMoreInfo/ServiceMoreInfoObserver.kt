/*
 * Adapts a Kotlin lambda to a LiveData Observer. Two adapters count as equal when they wrap the
 * same function, and hashCode follows the wrapped lambda to match.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ServiceMoreInfoObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
