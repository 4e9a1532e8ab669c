/*
 * Callable wrapper that passes each new search text, unchanged, to the stored callback.
 */
package kz.talrevia.roaming.impl.country.presentation

internal class TextChangeHandler(
    private val onTextChanged: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(text: String) {
        onTextChanged(text)
    }
}
