/*
 * Callable object that clears the search by passing an empty string to the stored callback.
 */
package kz.talrevia.roaming.impl.country.presentation

import kz.zalvafen.core.domain.util.ext.empty

internal class ClearTextAction(
    private val onTextChanged: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onTextChanged(String.empty)
    }
}
