/*
 * Wraps a plain callback as a suspend function that forwards each search text unchanged.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

internal fun searchTextChangeHandler(
    onSearchTextChanged: (String) -> Unit,
): suspend (String) -> Unit {
    return { searchText: String ->
        onSearchTextChanged(searchText)
    }
}
