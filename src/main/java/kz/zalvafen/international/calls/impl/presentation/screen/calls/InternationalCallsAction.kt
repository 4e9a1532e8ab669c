/*
 * Actions the screen reports through onAction; objects carry no data, the classes carry search
 * text, a service id or a condition link.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

internal sealed interface InternationalCallsAction {
    data object OnBackPressed : InternationalCallsAction
    data object OnPullToRefresh : InternationalCallsAction
    data object OnSearchFocused : InternationalCallsAction
    /**
     * A plain class, not data, so two instances with equal text are not equal.
     */
    class OnSearchTextChanged(val text: String) : InternationalCallsAction
    class OnBannerClick(val serviceId: String) : InternationalCallsAction
    class OnConditionClicked(val url: String) : InternationalCallsAction
}
