/*
 * Lets a plain Kotlin function act as a LiveData Observer by handing each changed value to that
 * function. Equality and hashing go through the wrapped function, so two adapters around the same
 * function count as one observer.
 */
package kz.zalvafen.eshop.presentation.authorization.validation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing by the wrapped function.
internal class PhoneValidationFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    // Both interfaces are required, so a bare Observer never equals this adapter, even if it wraps
    // the same lambda.
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  /**
   * Hashing the same delegate keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
