/*
 * Every user input the search screen can report: typed text, scroll position as index and offset,
 * a tapped service id, and close or clear taps.
 */
package kz.zalvafen.service.impl.presentation.screen.search

internal sealed interface ServiceSearchAction {
    class OnTextChanged(val text: String) : ServiceSearchAction
    class OnContentScrollChanged(val index: Int, val offset: Int) : ServiceSearchAction
    class OnServiceItemClicked(val serviceId: String) : ServiceSearchAction
    data object OnCloseClicked : ServiceSearchAction
    data object OnClearClicked : ServiceSearchAction
}
